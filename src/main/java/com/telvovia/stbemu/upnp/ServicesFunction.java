/*
 * Expands a remote device into an observable of its services, so a following filter can pick out
 * ContentDirectory; the class is stateless and shared.
 */
package com.telvovia.stbemu.upnp;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import org.fourthline.cling.model.meta.RemoteDevice;

final class ServicesFunction implements Function {

	private static final ServicesFunction INSTANCE = new ServicesFunction();

	private ServicesFunction() {
	}

	public static Function getInstance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object o) throws Exception {
		return Observable.fromArray(((RemoteDevice) o).getServices());
	}
}
