package com.telvovia.stbemu.upnp;

import com.b.a.a.b_2;

import org.fourthline.cling.support.model.container.Container;

final class ContainerCacheConsumer implements b_2 {

	private final BrowseCallback browse;
	private final String[] path;
	private final int depth;

	private ContainerCacheConsumer(BrowseCallback browse, String[] path, int depth) {
		this.browse = browse;
		this.path = path;
		this.depth = depth;
	}

	static b_2 of(BrowseCallback browse, String[] path, int depth) {
		return new ContainerCacheConsumer(browse, path, depth);
	}

	@Override
	public void a(Object o) {
		Container container = (Container) o;
		// Key is the full path plus the title, e.g. ["Dev","Music"], depth 1, title "Rock" gives
		// "Dev/Music/Rock", the key browseFromCache looks up.
		browse.provider.directoryCache.cacheDirectory(
				UpnpFileSystemProvider.joinPath(path, depth) + "/" + container.getTitle(), container);
	}
}
