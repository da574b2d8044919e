// Stand-in for an obfuscated name: the support library's NotificationCompat, whose nested d_2 hands on to NotificationCompat.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public final class aj {
	private aj() {
	}

	/** NotificationCompat.Builder; members keep their real names. */
	public static class d_2 {
		private final NotificationCompat.Builder real;

		@SuppressWarnings("deprecation")
		public d_2(Context context) {
			real = new NotificationCompat.Builder(context);
		}

		public d_2 setSmallIcon(int icon) {
			real.setSmallIcon(icon);
			return this;
		}

		public d_2 setContentTitle(CharSequence title) {
			real.setContentTitle(title);
			return this;
		}

		public d_2 setContentText(CharSequence text) {
			real.setContentText(text);
			return this;
		}

		public d_2 setAutoCancel(boolean autoCancel) {
			real.setAutoCancel(autoCancel);
			return this;
		}

		public d_2 setContentIntent(PendingIntent intent) {
			real.setContentIntent(intent);
			return this;
		}

		public d_2 setProgress(int max, int progress, boolean indeterminate) {
			real.setProgress(max, progress, indeterminate);
			return this;
		}

		public Notification build() {
			return real.build();
		}
	}
}
