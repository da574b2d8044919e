package com.telvovia.stbemu.upnp;

import b.b.d.f_2;

import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.container.Container;

final class ContainerBrowseFunction implements f_2 {

	private final BrowseCallback browse;
	private final Service service;
	private final String[] path;
	private final int index;
	private final int depth;

	private ContainerBrowseFunction(BrowseCallback browse, Service service, String[] path, int index, int depth) {
		this.browse = browse;
		this.service = service;
		this.path = path;
		this.index = index;
		this.depth = depth;
	}

	static f_2 of(BrowseCallback browse, Service service, String[] path, int index, int depth) {
		return new ContainerBrowseFunction(browse, service, path, index, depth);
	}

	@Override
	public Object a(Object o) throws Exception {
		// Browses the matched container with startIndex set to index, so BrowseCallback compares
		// index with the last path position to decide whether to list or descend further.
		return browse.provider.browseContainer(service, ((Container) o).getId(), path, index, depth);
	}
}
