// Stand-in for an obfuscated RxAndroid name: io.reactivex.android.schedulers.AndroidSchedulers, an RxJava 2 scheduler posting to the main Looper.
package b.b.a.b;

import android.os.Handler;
import android.os.Looper;

import b.b.m;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

public final class a_2 {
	private static final Executor MAIN_LOOPER = run -> new Handler(Looper.getMainLooper()).post(run);

	private a_2() {
	}

	/** mainThread() */
	public static m a() {
		return new m(Schedulers.from(MAIN_LOOPER));
	}
}
