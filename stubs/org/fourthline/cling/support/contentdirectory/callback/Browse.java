// Stand-in for cling's org.fourthline.cling.support.contentdirectory.callback.Browse: the ContentDirectory Browse action,
// reading the DIDL-Lite result into containers and items.
package org.fourthline.cling.support.contentdirectory.callback;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.XMLUtil;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.BrowseFlag;
import org.fourthline.cling.support.model.DIDLContent;
import org.fourthline.cling.support.model.Res;
import org.fourthline.cling.support.model.container.Container;
import org.fourthline.cling.support.model.item.Item;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class Browse extends ActionCallback {

	/**
	 * Cling's Status also carries a default message for each constant; these have none.
	 */
	public enum Status {
		NO_CONTENT,
		LOADING,
		OK
	}

	/** Asks for at most 999 children, from the first, unsorted, with all properties. */
	public Browse(Service service, String objectID, BrowseFlag flag) {
		super(new ActionInvocation(service, "Browse"));
		actionInvocation.setInput("ObjectID", objectID);
		actionInvocation.setInput("BrowseFlag", flag.toString());
		actionInvocation.setInput("Filter", "*");
		actionInvocation.setInput("StartingIndex", "0");
		actionInvocation.setInput("RequestedCount", "999");
		actionInvocation.setInput("SortCriteria", "");
	}

	@Override
	public void run() {
		updateStatus(Status.LOADING);
		super.run();
	}

	@Override
	public void success(ActionInvocation invocation) {
		String result = invocation.getOutput("Result");
		String count = invocation.getOutput("NumberReturned");
		if (result != null && !result.isEmpty() && count != null && Long.parseLong(count.trim()) > 0) {
			try {
				DIDLContent didl = parse(result);
				received(invocation, didl);
				updateStatus(Status.OK);
			} catch (Exception ex) {
				invocation.setFailure("Can't parse DIDL XML response: " + ex);
				failure(invocation, null);
			}
		} else {
			received(invocation, new DIDLContent());
			updateStatus(Status.NO_CONTENT);
		}
	}

	/**
	 * Reads only the id, parentID, title and res of each container and item; cling's DIDLParser
	 * also reads upnp:class and other properties and builds the matching subclass, such as
	 * MusicTrack.
	 */
	private static DIDLContent parse(String xml) throws Exception {
		Element root = XMLUtil.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		DIDLContent didl = new DIDLContent();
		for (Element e : XMLUtil.children(root, "container")) {
			didl.addContainer(new Container(e.getAttribute("id"), e.getAttribute("parentID"),
					XMLUtil.text(e, "title"), resources(e)));
		}
		for (Element e : XMLUtil.children(root, "item")) {
			didl.addItem(new Item(e.getAttribute("id"), e.getAttribute("parentID"),
					XMLUtil.text(e, "title"), resources(e)));
		}
		return didl;
	}

	private static List<Res> resources(Element object) {
		List<Res> resources = new ArrayList<>();
		for (Element res : XMLUtil.children(object, "res")) {
			Map<String, String> attributes = new HashMap<>();
			for (int i = 0; i < res.getAttributes().getLength(); i++) {
				Node a = res.getAttributes().item(i);
				attributes.put(a.getLocalName() != null ? a.getLocalName() : a.getNodeName(), a.getNodeValue());
			}
			resources.add(new Res(attributes, res.getTextContent().trim()));
		}
		return resources;
	}

	public abstract void received(ActionInvocation actionInvocation, DIDLContent didl);

	public abstract void updateStatus(Status status);
}
