/*
 * Keeps remote devices whose friendly name equals the first path segment exactly; equals is called
 * on the segment, so a device without a friendly name simply fails the test.
 */
package com.telvovia.stbemu.upnp;

import io.reactivex.functions.Predicate;
import org.fourthline.cling.model.meta.RemoteDevice;

final class FriendlyNamePredicate implements Predicate {

	private final String friendlyName;

	private FriendlyNamePredicate(String friendlyName) {
		this.friendlyName = friendlyName;
	}

	public static Predicate of(String friendlyName) {
		return new FriendlyNamePredicate(friendlyName);
	}

	@Override
	public boolean test(Object o) throws Exception {
		return friendlyName.equals(((RemoteDevice) o)
				.getDetails()
				.getFriendlyName());
	}
}
