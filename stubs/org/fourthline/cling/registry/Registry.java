// Stand-in for cling's org.fourthline.cling.registry.Registry: the devices found so far, by UDN.
package org.fourthline.cling.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteDevice;

public class Registry {
	private final Map<String, RemoteDevice> remoteDevices = new ConcurrentHashMap<>();

	/** Adds a device, or replaces the one with the same UDN. */
	public void addDevice(RemoteDevice device) {
		remoteDevices.put(device.getIdentity().getUdn().getIdentifierString(), device);
	}

	public Collection<Device> getDevices() {
		return new ArrayList<>(remoteDevices.values());
	}

	public Collection<RemoteDevice> getRemoteDevices() {
		return new ArrayList<>(remoteDevices.values());
	}
}
