// Stand-in for cling's org.fourthline.cling.model.action.ActionInvocation: one call of a service action, its arguments and results.
package org.fourthline.cling.model.action;

import java.util.LinkedHashMap;
import java.util.Map;

import org.fourthline.cling.model.meta.Service;

/**
 * Keeps an action call's inputs, outputs and failure as strings; cling's rejects unknown input
 * names and holds failures as ActionException.
 */
public class ActionInvocation {
	private final Service service;
	private final String actionName;
	private final Map<String, String> input = new LinkedHashMap<>();
	private final Map<String, String> output = new LinkedHashMap<>();
	private String failure;

	public ActionInvocation(Service service, String actionName) {
		this.service = service;
		this.actionName = actionName;
	}

	public Service getService() {
		return service;
	}

	public String getActionName() {
		return actionName;
	}

	public void setInput(String name, String value) {
		input.put(name, value);
	}

	/** The input arguments in the order the action takes them. */
	public Map<String, String> getInput() {
		return input;
	}

	public void setOutput(String name, String value) {
		output.put(name, value);
	}

	public String getOutput(String name) {
		return output.get(name);
	}

	public String getFailure() {
		return failure;
	}

	public void setFailure(String failure) {
		this.failure = failure;
	}

	@Override
	public String toString() {
		return "(ActionInvocation) " + actionName + " on " + service;
	}
}
