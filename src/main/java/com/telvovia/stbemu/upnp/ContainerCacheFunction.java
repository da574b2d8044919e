package com.telvovia.stbemu.upnp;

import io.reactivex.functions.Consumer;
import org.fourthline.cling.support.model.container.Container;

final class ContainerCacheFunction implements Consumer {

	private final BrowseCallback browse;
	private final String[] path;
	private final int depth;

	private ContainerCacheFunction(BrowseCallback browse, String[] path, int depth) {
		this.browse = browse;
		this.path = path;
		this.depth = depth;
	}

	static Consumer of(BrowseCallback browse, String[] path, int depth) {
		return new ContainerCacheFunction(browse, path, depth);
	}

	@Override
	public void accept(Object o) {
		Container container = (Container) o;
		// Key is the path through depth plus the title, e.g. ["Dev","Music","Rock"], depth 1,
		// title "Jazz" gives "Dev/Music/Jazz".
		browse.provider.directoryCache.cacheDirectory(
				UpnpFileSystemProvider.joinPath(path, depth) + "/" + container.getTitle(), container);
	}
}
