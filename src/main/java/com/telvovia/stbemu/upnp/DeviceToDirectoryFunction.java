package com.telvovia.stbemu.upnp;

import com.b.a.a.c_2;

import org.fourthline.cling.model.meta.RemoteDevice;

final class DeviceToDirectoryFunction implements c_2 {

	private static final DeviceToDirectoryFunction INSTANCE = new DeviceToDirectoryFunction();

	private DeviceToDirectoryFunction(){}

	public static c_2 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object a(Object o) {
		// Device directories take the UDN as id and the friendly name as name.
		return UpnpFileSystemProvider.deviceToDirectory((RemoteDevice) o);
	}
}
