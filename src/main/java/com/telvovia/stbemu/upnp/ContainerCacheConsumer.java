package com.telvovia.stbemu.upnp;

import com.annimon.stream.function.Consumer;
import org.fourthline.cling.support.model.container.Container;

final class ContainerCacheConsumer implements Consumer {

	private final BrowseCallback browse;
	private final String[] path;
	private final int lastIndex;

	private ContainerCacheConsumer(BrowseCallback browse, String[] path, int lastIndex) {
		this.browse = browse;
		this.path = path;
		this.lastIndex = lastIndex;
	}

	static Consumer of(BrowseCallback browse, String[] path, int lastIndex) {
		return new ContainerCacheConsumer(browse, path, lastIndex);
	}

	@Override
	public void accept(Object o) {
		Container container = (Container) o;
		// Key is the full path plus the title, e.g. ["Dev","Music"], lastIndex 1, title "Rock" gives
		// "Dev/Music/Rock", the key browseFromCache looks up.
		browse.provider.directoryCache.cacheDirectory(
				UpnpFileSystemProvider.joinPath(path, lastIndex) + "/" + container.getTitle(), container);
	}
}
