// Stand-in for cling's org.fourthline.cling.support.model.container.Container: a DIDL container (a folder).
package org.fourthline.cling.support.model.container;

import java.util.List;

import org.fourthline.cling.support.model.DIDLObject;
import org.fourthline.cling.support.model.Res;

public class Container extends DIDLObject {
	public Container(String id, String parentID, String title, List<Res> resources) {
		super(id, parentID, title, resources);
	}
}
