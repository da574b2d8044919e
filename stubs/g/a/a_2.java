// Stand-in for an obfuscated name: timber-style static logger, handing on to android.util.Log.
package g.a;

import android.util.Log;

public final class a_2 {
	private static final String TAG = "stbemu";

	private a_2() {
	}

	private static String format(String message, Object... args) {
		if (message == null) {
			return "null";
		}
		return args == null || args.length == 0 ? message : String.format(message, args);
	}

	/** debug */
	public static void a(String message, Object... args) {
		Log.d(TAG, format(message, args));
	}

	/** debug, with an exception */
	public static void a(Throwable t) {
		Log.d(TAG, "", t);
	}

	/** error, with an exception */
	public static void b(Throwable t) {
		Log.e(TAG, "", t);
	}

	/** info */
	public static void b(String message, Object... args) {
		Log.i(TAG, format(message, args));
	}

	/** warning */
	public static void c(String message, Object... args) {
		Log.w(TAG, format(message, args));
	}

	/** error */
	public static void d(String message, Object... args) {
		Log.e(TAG, format(message, args));
	}
}
