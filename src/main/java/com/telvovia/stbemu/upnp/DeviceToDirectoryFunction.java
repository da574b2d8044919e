/*
 * Stateless adapter that maps a RemoteDevice to a DirectoryNode through deviceToDirectory, so the
 * device's UDN becomes the id and its friendly name becomes the name.
 */
package com.telvovia.stbemu.upnp;

import com.annimon.stream.function.Function;
import org.fourthline.cling.model.meta.RemoteDevice;

final class DeviceToDirectoryFunction implements Function {

	private static final DeviceToDirectoryFunction INSTANCE = new DeviceToDirectoryFunction();

	private DeviceToDirectoryFunction(){}

	public static Function getInstance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object o) {
		return UpnpFileSystemProvider.deviceToDirectory((RemoteDevice) o);
	}
}
