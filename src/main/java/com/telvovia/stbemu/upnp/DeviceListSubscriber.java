/*
 * Emits one directory node for each remote device currently in the UPnP registry, logging each
 * device before conversion, then completes, all synchronously on the subscribing thread. Without a
 * UPnP service the stream fails with IllegalStateException and emits nothing.
 */
package com.telvovia.stbemu.upnp;

import com.annimon.stream.Stream;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.registry.Registry;
import timber.log.Timber;

final class DeviceListSubscriber implements ObservableOnSubscribe {

	private final UpnpFileSystemProvider provider;

	private DeviceListSubscriber(UpnpFileSystemProvider provider) {
		this.provider = provider;
	}

	static ObservableOnSubscribe of(UpnpFileSystemProvider provider) {
		return new DeviceListSubscriber(provider);
	}

	@Override
	public void subscribe(ObservableEmitter observer) throws Exception {
		AndroidUpnpService upnpService = provider.getUpnpService();
		if (upnpService == null) {
			observer.onError(new IllegalStateException("UPnpService not available!"));
		} else {
			Registry registry = upnpService.getRegistry();
			Timber.d("Reading a list of devices");

			Stream.of(registry.getRemoteDevices())
					.peek(DeviceLogConsumer.getInstance())
					.map(DeviceToDirectoryFunction.getInstance())
					.forEach(DirectoryConsumer.of(observer));
			// Completion comes after the loop, so subscribers receive the whole device list before
			// onComplete.
			observer.onComplete();
		}
	}
}
