// Stand-in for cling's org.fourthline.cling.model.meta.RemoteDevice: a device found on the network, read from its description.
package org.fourthline.cling.model.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike cling's RemoteDevice, this stub has no getEmbeddedDevices, so embedded devices are
 * reached only through findServices.
 */
public class RemoteDevice extends Device {
	private final RemoteService[] services;
	private final RemoteDevice[] embeddedDevices;

	public RemoteDevice(DeviceIdentity identity, DeviceDetails details, RemoteService[] services,
			RemoteDevice[] embeddedDevices) {
		super(identity, details);
		this.services = services;
		this.embeddedDevices = embeddedDevices;
	}

	@Override
	public RemoteService[] getServices() {
		return services;
	}

	@Override
	public RemoteService[] findServices() {
		List<RemoteService> found = new ArrayList<>(Arrays.asList(services));
		for (RemoteDevice embedded : embeddedDevices) {
			found.addAll(Arrays.asList(embedded.findServices()));
		}
		return found.toArray(new RemoteService[0]);
	}
}
