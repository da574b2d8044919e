// Stand-in for cling's org.fourthline.cling.model.message.UpnpResponse: the HTTP status of an action's response.
package org.fourthline.cling.model.message;

/**
 * Unlike cling's UpnpResponse, this stub has no getStatusMessage or isFailed.
 */
public class UpnpResponse {
	private final int statusCode;
	private final String statusMessage;

	public UpnpResponse(int statusCode, String statusMessage) {
		this.statusCode = statusCode;
		this.statusMessage = statusMessage;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getResponseDetails() {
		return statusCode + " " + statusMessage;
	}

	@Override
	public String toString() {
		return "(UpnpResponse) " + getResponseDetails();
	}
}
