package com.telvovia.stbemu.upnp;

import b.b.d.e_2;

import org.fourthline.cling.support.model.container.Container;

final class ContainerCacheFunction implements e_2 {

	private final BrowseCallback browse;
	private final String[] path;
	private final int depth;

	private ContainerCacheFunction(BrowseCallback browse, String[] path, int depth) {
		this.browse = browse;
		this.path = path;
		this.depth = depth;
	}

	static e_2 of(BrowseCallback browse, String[] path, int depth) {
		return new ContainerCacheFunction(browse, path, depth);
	}

	@Override
	public void a(Object o) {
		Container container = (Container) o;
		// Key is the path through depth plus the title, e.g. ["Dev","Music","Rock"], depth 1,
		// title "Jazz" gives "Dev/Music/Jazz".
		browse.provider.directoryCache.cacheDirectory(
				UpnpFileSystemProvider.joinPath(path, depth) + "/" + container.getTitle(), container);
	}
}
