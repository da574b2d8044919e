// Stand-in for cling's org.fourthline.cling.controlpoint.ActionCallback: sends one action to a remote service as a SOAP request and reports the outcome.
package org.fourthline.cling.controlpoint;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.fourthline.cling.model.XMLUtil;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.RemoteService;
import org.w3c.dom.Element;

public abstract class ActionCallback implements Runnable {

	protected final ActionInvocation actionInvocation;

	protected ActionCallback(ActionInvocation actionInvocation) {
		this.actionInvocation = actionInvocation;
	}

	public ActionInvocation getActionInvocation() {
		return actionInvocation;
	}

	/**
	 * Unlike cling, which sends a remote action through the control point's protocol factory and
	 * runs a local service's action in place, this stub builds the SOAP envelope and posts it with
	 * HttpURLConnection itself. A service that is not a RemoteService fails the cast and ends in
	 * failure().
	 */
	@Override
	public void run() {
		UpnpResponse response = null;
		try {
			RemoteService service = (RemoteService) actionInvocation.getService();
			String serviceType = service.getServiceType().toString();
			StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
					+ "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
					+ " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>"
					+ "<u:" + actionInvocation.getActionName() + " xmlns:u=\"" + serviceType + "\">");
			for (Map.Entry<String, String> arg : actionInvocation.getInput().entrySet()) {
				body.append('<').append(arg.getKey()).append('>').append(XMLUtil.escape(arg.getValue()))
						.append("</").append(arg.getKey()).append('>');
			}
			body.append("</u:").append(actionInvocation.getActionName()).append("></s:Body></s:Envelope>");

			HttpURLConnection connection = (HttpURLConnection) service.getControlURL().openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
			connection.setRequestProperty("SOAPACTION", "\"" + serviceType + "#" + actionInvocation.getActionName() + "\"");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body.toString().getBytes(StandardCharsets.UTF_8));
			}
			response = new UpnpResponse(connection.getResponseCode(), connection.getResponseMessage());
			InputStream in = response.getStatusCode() < 300 ? connection.getInputStream() : connection.getErrorStream();
			Element soapBody = in == null ? null : XMLUtil.child(XMLUtil.parse(in), "Body");
			connection.disconnect();

			Element fault = XMLUtil.child(soapBody, "Fault");
			if (fault != null || response.getStatusCode() >= 300) {
				Element error = XMLUtil.child(XMLUtil.child(fault, "detail"), "UPnPError");
				actionInvocation.setFailure(error != null
						? XMLUtil.text(error, "errorDescription") + " (" + XMLUtil.text(error, "errorCode") + ")"
						: "Action failed");
			} else {
				for (Element arg : XMLUtil.children(XMLUtil.child(soapBody, null), null)) {
					actionInvocation.setOutput(arg.getLocalName(), arg.getTextContent());
				}
			}
		} catch (Exception ex) {
			actionInvocation.setFailure(ex.toString());
		}

		if (actionInvocation.getFailure() != null) {
			failure(actionInvocation, response);
		} else {
			success(actionInvocation);
		}
	}

	protected String createDefaultFailureMessage(ActionInvocation invocation, UpnpResponse operation) {
		String message = "Error: " + invocation.getFailure();
		if (operation != null) {
			message += " (HTTP response was: " + operation.getResponseDetails() + ")";
		}
		return message;
	}

	protected void failure(ActionInvocation invocation, UpnpResponse operation) {
		failure(invocation, operation, createDefaultFailureMessage(invocation, operation));
	}

	public abstract void success(ActionInvocation invocation);

	public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);
}
