package com.telvovia.stbemu.upnp;

import b.b.d.f_2;

import org.fourthline.cling.model.meta.RemoteService;

final class ServiceBrowseFunction implements f_2 {

	private final UpnpFileSystemProvider provider;
	private final String[] path;
	private final int depth;

	private ServiceBrowseFunction(UpnpFileSystemProvider provider, String[] path, int depth) {
		this.provider = provider;
		this.path = path;
		this.depth = depth;
	}

	public static f_2 of(UpnpFileSystemProvider provider, String[] path, int depth) {
		return new ServiceBrowseFunction(provider, path, depth);
	}

	@Override
	public Object a(Object o) throws Exception {
		// Each matching ContentDirectory service is browsed with the full path, from the root or
		// from the cache.
		return provider.browseFromCache((RemoteService) o, path, depth);
	}
}
