package com.telvovia.stbemu.upnp;

import b.b.d.h;

import org.fourthline.cling.model.meta.RemoteService;

final class ContentDirectoryPredicate implements h {

	private static final ContentDirectoryPredicate INSTANCE = new ContentDirectoryPredicate();

	private ContentDirectoryPredicate(){}

	public static h getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean a(Object o) throws Exception {
		// Compares the type name only, so any version of ContentDirectory matches.
		return ((RemoteService) o)
				.getServiceType()
				.getType()
				.equals("ContentDirectory");
	}
}
