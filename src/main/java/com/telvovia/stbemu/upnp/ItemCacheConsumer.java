package com.telvovia.stbemu.upnp;

import com.annimon.stream.function.Consumer;
import org.fourthline.cling.support.model.item.Item;

final class ItemCacheConsumer implements Consumer {

	private final BrowseCallback browse;
	private final String[] path;
	private final int depth;

	private ItemCacheConsumer(BrowseCallback browse, String path[], int depth) {
		this.browse = browse;
		this.path = path;
		this.depth = depth;
	}

	static Consumer of(BrowseCallback browse, String[] path, int depth) {
		return new ItemCacheConsumer(browse, path, depth);
	}

	@Override
	public void accept(Object o) {
		Item item = (Item) o;
		// Cached under the item id, which getFile looks up; the path through depth plus the title,
		// e.g. ["Dev","Music"], depth 1, title "a.mp3" gives "Dev/Music/a.mp3", names it in the log.
		browse.provider.fileCache.cacheFile(
				UpnpFileSystemProvider.joinPath(path, depth) + "/" + item.getTitle(), item);
	}
}
