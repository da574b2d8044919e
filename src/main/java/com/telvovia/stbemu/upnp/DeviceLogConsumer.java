/*
 * Stateless peek step that logs each device at debug level while the device list streams past,
 * leaving the device unchanged.
 */
package com.telvovia.stbemu.upnp;

import com.annimon.stream.function.Consumer;
import timber.log.Timber;

final class DeviceLogConsumer implements Consumer {

	private static final DeviceLogConsumer INSTANCE = new DeviceLogConsumer();

	private DeviceLogConsumer(){}

	public static Consumer getInstance() {
		return INSTANCE;
	}

	@Override
	public void accept(Object o) {
		Timber.d("Device: %s", o);
	}
}
