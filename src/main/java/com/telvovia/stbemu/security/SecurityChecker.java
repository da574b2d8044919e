package com.telvovia.stbemu.security;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.di.AppComponent;
import timber.log.Timber;

/**
 * Lets the protected steps run only on a build whose signature is trusted.
 */
public final class SecurityChecker {

	private SecurityChecker() {
	}

	/**
	 * Runs the action on the main thread if the build is trusted; otherwise refuses it.
	 */
	public static void execute(Context context, Runnable action) {
		if (AppComponent.getInstance().getSignatureUtils().isTrustedBuild(context)) {
			new Handler(Looper.getMainLooper()).post(action);
		} else {
			Timber.w("Build signature is not trusted: refused %s", action);
		}
	}

	/**
	 * Closes the main screen of a build whose signature is not trusted.
	 */
	public static void check(MainActivity activity) {
		if (!AppComponent.getInstance().getSignatureUtils().isTrustedBuild(activity)) {
			Timber.w("Build signature is not trusted: closing");
			activity.finish();
		}
	}
}
