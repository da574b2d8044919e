package com.telvovia.stbemu.upnp;

import b.b.d.f_2;
import b.b.h_2;

import org.fourthline.cling.model.meta.RemoteDevice;

final class ServicesFunction implements f_2 {

	private static final ServicesFunction INSTANCE = new ServicesFunction();

	private ServicesFunction() {
	}

	public static f_2 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object a(Object o) throws Exception {
		// Turns one device into its services so each is checked separately.
		return h_2.a(((RemoteDevice) o).getServices());
	}
}
