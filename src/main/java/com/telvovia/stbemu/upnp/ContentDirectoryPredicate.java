/*
 * Keeps remote services whose service type name is exactly "ContentDirectory". Only the type part
 * is compared, so any namespace or version passes. The class is stateless, hence one shared
 * instance.
 */
package com.telvovia.stbemu.upnp;

import io.reactivex.functions.Predicate;
import org.fourthline.cling.model.meta.RemoteService;

final class ContentDirectoryPredicate implements Predicate {

	private static final ContentDirectoryPredicate INSTANCE = new ContentDirectoryPredicate();

	private ContentDirectoryPredicate(){}

	public static Predicate getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean test(Object o) throws Exception {
		return ((RemoteService) o)
				.getServiceType()
				.getType()
				.equals("ContentDirectory");
	}
}
