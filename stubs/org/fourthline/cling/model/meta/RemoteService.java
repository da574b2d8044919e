// Stand-in for cling's org.fourthline.cling.model.meta.RemoteService: a service of a remote device, with the URL its actions are sent to.
package org.fourthline.cling.model.meta;

import java.net.URL;

import org.fourthline.cling.model.types.ServiceType;

public class RemoteService extends Service {
	private final URL controlURL;

	public RemoteService(ServiceType serviceType, URL controlURL) {
		super(serviceType);
		this.controlURL = controlURL;
	}

	public URL getControlURL() {
		return controlURL;
	}
}
