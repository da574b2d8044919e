/*
 * Maps a container whose title matched the next path segment to an observable that browses that
 * container's children through browseContainer, with index as the new start segment. It is used in
 * a flatMap, so the nested results merge into one stream.
 */
package com.telvovia.stbemu.upnp;

import io.reactivex.functions.Function;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.container.Container;

final class ContainerBrowseFunction implements Function {

	private final BrowseCallback browse;
	private final Service service;
	private final String[] path;
	private final int index;
	private final int listedKinds;

	private ContainerBrowseFunction(BrowseCallback browse, Service service, String[] path, int index, int listedKinds) {
		this.browse = browse;
		this.service = service;
		this.path = path;
		this.index = index;
		this.listedKinds = listedKinds;
	}

	static Function of(BrowseCallback browse, Service service, String[] path, int index, int listedKinds) {
		return new ContainerBrowseFunction(browse, service, path, index, listedKinds);
	}

	@Override
	public Object apply(Object o) throws Exception {
		return browse.provider.browseContainer(service, ((Container) o).getId(), path, index, listedKinds);
	}
}
