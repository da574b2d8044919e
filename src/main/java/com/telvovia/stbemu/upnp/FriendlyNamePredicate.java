package com.telvovia.stbemu.upnp;

import b.b.d.h;

import org.fourthline.cling.model.meta.RemoteDevice;

final class FriendlyNamePredicate implements h {

	private final String friendlyName;

	private FriendlyNamePredicate(String friendlyName) {
		this.friendlyName = friendlyName;
	}

	public static h of(String friendlyName) {
		return new FriendlyNamePredicate(friendlyName);
	}

	@Override
	public boolean a(Object o) throws Exception {
		// Exact, case-sensitive display-name match; several devices with the same name all pass.
		return friendlyName.equals(((RemoteDevice) o)
				.getDetails()
				.getFriendlyName());
	}
}
