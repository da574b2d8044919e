/*
 * Starts one Browse of a container's direct children each time the observable is subscribed, so
 * every subscription sends a fresh request. The emitter is handed to a BrowseCallback, which emits
 * the nodes and ends the stream when the answer or a failure arrives. subscribe itself returns as
 * soon as the action is given to the control point.
 */
package com.telvovia.stbemu.upnp;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.BrowseFlag;

final class BrowseSubscriber implements ObservableOnSubscribe {

	private final UpnpFileSystemProvider provider;
	private final AndroidUpnpService upnpService;
	private final Service service;
	private final String containerId;
	private final int startIndex;
	private final String[] path;
	private final int listedKinds;

	private BrowseSubscriber(UpnpFileSystemProvider provider, AndroidUpnpService upnpService, Service service,
			final String containerId, int startIndex, String[] path, int listedKinds) {

		this.provider = provider;
		this.upnpService = upnpService;
		this.service = service;
		this.containerId = containerId;
		this.startIndex = startIndex;
		this.path = path;
		this.listedKinds = listedKinds;
	}

	static ObservableOnSubscribe of(UpnpFileSystemProvider provider, AndroidUpnpService upnpService, Service service,
							final String containerId, int startIndex, String[] path, int listedKinds) {

		return new BrowseSubscriber(provider, upnpService, service, containerId, startIndex, path, listedKinds);
	}

	@Override
	public void subscribe(ObservableEmitter observer) throws Exception {
		// One service is passed both as the target of this action and as the service used for
		// deeper browses.
		BrowseCallback callback = new BrowseCallback(provider, service, containerId,
				BrowseFlag.DIRECT_CHILDREN, observer, startIndex, path, listedKinds,
				service);
		upnpService.getControlPoint().execute(callback);
	}
}
