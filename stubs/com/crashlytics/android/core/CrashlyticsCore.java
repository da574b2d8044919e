// Stand-in for the Crashlytics crash-reporting service (com.crashlytics.android.core.CrashlyticsCore):
// logException writes the exception to the device log.
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {

	public void logException(Throwable throwable) {
		Log.e("Crashlytics", "Logged exception", throwable);
	}
}
