// Stand-in for cling's org.fourthline.cling.support.model.item.Item: a DIDL item (a file) with its resources.
package org.fourthline.cling.support.model.item;

import java.util.List;

import org.fourthline.cling.support.model.DIDLObject;
import org.fourthline.cling.support.model.Res;

public class Item extends DIDLObject {
	public Item(String id, String parentID, String title, List<Res> resources) {
		super(id, parentID, title, resources);
	}
}
