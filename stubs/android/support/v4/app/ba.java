// Stand-in for an obfuscated name: the support library's TaskStackBuilder, handing on to android.support.v4.app.TaskStackBuilder.
package android.support.v4.app;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class ba {
	private final TaskStackBuilder real;

	private ba(TaskStackBuilder real) {
		this.real = real;
	}

	/** create(context) */
	public static ba a(Context context) {
		return new ba(TaskStackBuilder.create(context));
	}

	/** addParentStack(activityClass) */
	public ba a(Class<?> activityClass) {
		real.addParentStack(activityClass);
		return this;
	}

	/** addNextIntent(intent) */
	public ba a(Intent intent) {
		real.addNextIntent(intent);
		return this;
	}

	/** getPendingIntent(requestCode, flags) */
	public PendingIntent a(int requestCode, int flags) {
		return real.getPendingIntent(requestCode, flags);
	}
}
