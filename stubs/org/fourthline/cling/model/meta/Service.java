// Stand-in for cling's org.fourthline.cling.model.meta.Service: a service of a device, by its type.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;

public abstract class Service {
	private final ServiceType serviceType;

	protected Service(ServiceType serviceType) {
		this.serviceType = serviceType;
	}

	public ServiceType getServiceType() {
		return serviceType;
	}

	@Override
	public String toString() {
		return "(" + getClass().getSimpleName() + ") " + serviceType;
	}
}
