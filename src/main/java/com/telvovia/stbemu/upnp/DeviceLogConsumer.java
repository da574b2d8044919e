package com.telvovia.stbemu.upnp;

import com.b.a.a.b_2;

import org.fourthline.cling.model.meta.RemoteDevice;

/**
 * Logging step for the device list; the device itself is passed on unchanged.
 */
final class DeviceLogConsumer implements b_2 {

	private static final DeviceLogConsumer INSTANCE = new DeviceLogConsumer();

	private DeviceLogConsumer(){}

	public static b_2 getInstance() {
		return INSTANCE;
	}

	@Override
	public void a(Object o) {
		g.a.a_2.a("Device: %s", (RemoteDevice) o);
	}
}
