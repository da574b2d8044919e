/*
 * Keeps only containers whose title equals the given path segment exactly, case included, so a
 * segment must match the server's title character for character.
 */
package com.telvovia.stbemu.upnp;

import io.reactivex.functions.Predicate;
import org.fourthline.cling.support.model.container.Container;

final class ContainerTitlePredicate implements Predicate {

	private final String title;

	private ContainerTitlePredicate(String title) {
		this.title = title;
	}

	static Predicate of(String title) {
		return new ContainerTitlePredicate(title);
	}

	@Override
	public boolean test(Object o) throws Exception {
		return ((Container) o).getTitle().equals(title);
	}
}
