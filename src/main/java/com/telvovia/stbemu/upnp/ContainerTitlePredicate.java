package com.telvovia.stbemu.upnp;

import b.b.d.h;

import org.fourthline.cling.support.model.container.Container;

final class ContainerTitlePredicate implements h {

	private final String title;

	private ContainerTitlePredicate(String title) {
		this.title = title;
	}

	static h of(String title) {
		return new ContainerTitlePredicate(title);
	}

	@Override
	public boolean a(Object o) throws Exception {
		// Exact, case-sensitive match against one path segment.
		return ((Container) o).getTitle().equals(title);
	}
}
