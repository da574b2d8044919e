package com.telvovia.stbemu.upnp;

import com.annimon.stream.function.Consumer;
import org.fourthline.cling.support.model.container.Container;

final class ContainerCacheConsumer implements Consumer {

	private final BrowseCallback browse;
	private final String[] path;
	private final int depth;

	private ContainerCacheConsumer(BrowseCallback browse, String[] path, int depth) {
		this.browse = browse;
		this.path = path;
		this.depth = depth;
	}

	static Consumer of(BrowseCallback browse, String[] path, int depth) {
		return new ContainerCacheConsumer(browse, path, depth);
	}

	@Override
	public void accept(Object o) {
		Container container = (Container) o;
		// Key is the full path plus the title, e.g. ["Dev","Music"], depth 1, title "Rock" gives
		// "Dev/Music/Rock", the key browseFromCache looks up.
		browse.provider.directoryCache.cacheDirectory(
				UpnpFileSystemProvider.joinPath(path, depth) + "/" + container.getTitle(), container);
	}
}
