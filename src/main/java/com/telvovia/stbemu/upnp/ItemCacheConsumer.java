package com.telvovia.stbemu.upnp;

import com.annimon.stream.function.Consumer;
import org.fourthline.cling.support.model.item.Item;

final class ItemCacheConsumer implements Consumer {

	private final BrowseCallback browse;
	private final String[] path;
	private final int lastIndex;

	private ItemCacheConsumer(BrowseCallback browse, String path[], int lastIndex) {
		this.browse = browse;
		this.path = path;
		this.lastIndex = lastIndex;
	}

	static Consumer of(BrowseCallback browse, String[] path, int lastIndex) {
		return new ItemCacheConsumer(browse, path, lastIndex);
	}

	@Override
	public void accept(Object o) {
		Item item = (Item) o;
		// Cached under the item id, which getFile looks up; the path through lastIndex plus the title,
		// e.g. ["Dev","Music"], lastIndex 1, title "a.mp3" gives "Dev/Music/a.mp3", names it in the log.
		browse.provider.fileCache.cacheFile(
				UpnpFileSystemProvider.joinPath(path, lastIndex) + "/" + item.getTitle(), item);
	}
}
