/*
 * Maps each ContentDirectory service of the named device to the observable from browseFromCache
 * for the whole path, which starts at a cached container or at the root. It is used in a flatMap,
 * so the results of several services merge.
 */
package com.telvovia.stbemu.upnp;

import io.reactivex.functions.Function;
import org.fourthline.cling.model.meta.RemoteService;

final class ServiceBrowseFunction implements Function {

	private final UpnpFileSystemProvider provider;
	private final String[] path;
	private final int listedKinds;

	private ServiceBrowseFunction(UpnpFileSystemProvider provider, String[] path, int listedKinds) {
		this.provider = provider;
		this.path = path;
		this.listedKinds = listedKinds;
	}

	public static Function of(UpnpFileSystemProvider provider, String[] path, int listedKinds) {
		return new ServiceBrowseFunction(provider, path, listedKinds);
	}

	@Override
	public Object apply(Object o) throws Exception {
		return provider.browseFromCache((RemoteService) o, path, listedKinds);
	}
}
