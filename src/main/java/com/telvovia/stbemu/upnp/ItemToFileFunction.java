/*
 * Stateless adapter that maps an Item to a FileNode, together with its resources, through
 * itemToFile; one instance is shared.
 */
package com.telvovia.stbemu.upnp;

import com.annimon.stream.function.Function;
import org.fourthline.cling.support.model.item.Item;

final class ItemToFileFunction implements Function {

	private static final ItemToFileFunction INSTANCE = new ItemToFileFunction();

	private ItemToFileFunction() {
	}

	public static Function getInstance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object o) {
		return UpnpFileSystemProvider.itemToFile((Item) o);
	}
}
