// Stand-in for the Crashlytics crash-reporting service (com.crashlytics.android.Crashlytics): nothing is
// sent anywhere; logged exceptions go to the device log.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {

	private static final Crashlytics INSTANCE = new Crashlytics();

	public final CrashlyticsCore core = new CrashlyticsCore();

	public static Crashlytics getInstance() {
		return INSTANCE;
	}
}
