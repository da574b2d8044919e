package com.telvovia.stbemu.upnp;

import b.b.i_2;
import b.b.j;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.registry.Registry;

/**
 * Emits one directory per remote device in the registry at subscribe time; devices not yet
 * discovered are absent.
 */
final class DeviceListSubscriber implements j {

	private final UpnpFileSystemProvider provider;

	private DeviceListSubscriber(UpnpFileSystemProvider provider) {
		this.provider = provider;
	}

	static j of(UpnpFileSystemProvider provider) {
		return new DeviceListSubscriber(provider);
	}

	@Override
	public void a(i_2 observer) throws Exception {
		AndroidUpnpService upnpService = provider.getUpnpService();
		if (upnpService == null) {
			// A missing UPnP service is reported as an error instead of an empty list.
			observer.a(new IllegalStateException("UPnpService not available!"));
		} else {
			Registry registry = upnpService.getRegistry();
			g.a.a_2.a("Reading a list of devices");

			com.b.a.e_2.a(registry.getRemoteDevices())
					.a(DeviceLogConsumer.getInstance())
					.a(DeviceToDirectoryFunction.getInstance())
					.b(DirectoryConsumer.of(observer));
			observer.k_();
		}
	}
}
