package com.telvovia.stbemu.upnp;

import io.reactivex.functions.Function;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.container.Container;

final class ContainerBrowseFunction implements Function {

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

	static Function of(BrowseCallback browse, Service service, String[] path, int index, int depth) {
		return new ContainerBrowseFunction(browse, service, path, index, depth);
	}

	@Override
	public Object apply(Object o) throws Exception {
		// Browses the matched container with startIndex set to index, so BrowseCallback compares
		// index with the last path position to decide whether to list or descend further.
		return browse.provider.browseContainer(service, ((Container) o).getId(), path, index, depth);
	}
}
