// Stand-in for cling's org.fourthline.cling.model.meta.Device: identity, details and services of a UPnP device.
package org.fourthline.cling.model.meta;

public abstract class Device {
	private final DeviceIdentity identity;
	private final DeviceDetails details;

	protected Device(DeviceIdentity identity, DeviceDetails details) {
		this.identity = identity;
		this.details = details;
	}

	public DeviceIdentity getIdentity() {
		return identity;
	}

	public DeviceDetails getDetails() {
		return details;
	}

	/** The services of this device itself. */
	public abstract Service[] getServices();

	/** The services of this device and of all its embedded devices. */
	public abstract Service[] findServices();

	@Override
	public String toString() {
		return "(" + getClass().getSimpleName() + ") " + identity.getUdn() + ", " + details.getFriendlyName();
	}
}
