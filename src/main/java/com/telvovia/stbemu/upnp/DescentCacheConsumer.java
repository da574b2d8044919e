/*
 * Stores each container it receives in the provider's directory cache, keyed by the parent path
 * joined through lastIndex plus the container's title. Instances come only from of(), and accept
 * casts its argument to Container, so any other item throws ClassCastException.
 */
package com.telvovia.stbemu.upnp;

import io.reactivex.functions.Consumer;
import org.fourthline.cling.support.model.container.Container;

final class DescentCacheConsumer implements Consumer {

	private final BrowseCallback browse;
	private final String[] path;
	/**
	 * Index of the last path segment taken into the cache key.
	 */
	private final int lastIndex;

	private DescentCacheConsumer(BrowseCallback browse, String[] path, int lastIndex) {
		this.browse = browse;
		this.path = path;
		this.lastIndex = lastIndex;
	}

	static Consumer of(BrowseCallback browse, String[] path, int lastIndex) {
		return new DescentCacheConsumer(browse, path, lastIndex);
	}

	@Override
	public void accept(Object o) {
		Container container = (Container) o;
		// Key is the path through lastIndex plus the title, e.g. ["Dev","Music","Rock"], lastIndex 1,
		// title "Jazz" gives "Dev/Music/Jazz".
		browse.provider.directoryCache.cacheDirectory(
				UpnpFileSystemProvider.joinPath(path, lastIndex) + "/" + container.getTitle(), container);
	}
}
