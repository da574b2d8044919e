package com.telvovia.stbemu.upnp;

import com.b.a.a.c_2;

import org.fourthline.cling.support.model.item.Item;

final class ItemToFileFunction implements c_2 {

	private static final ItemToFileFunction INSTANCE = new ItemToFileFunction();

	private ItemToFileFunction() {
	}

	public static c_2 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object a(Object o) {
		// Builds a fresh FileNode, separate from the instance stored in the file cache.
		return UpnpFileSystemProvider.itemToFile((Item) o);
	}
}
