// Stand-in for an obfuscated RxJava 2 name: io.reactivex.schedulers.Schedulers, handing on to RxJava 2.
package b.b.g;

import b.b.m;

import io.reactivex.schedulers.Schedulers;

public final class a_2 {
	private a_2() {
	}

	/** computation() */
	public static m a() {
		return new m(Schedulers.computation());
	}

	/** io() */
	public static m b() {
		return new m(Schedulers.io());
	}

	/** newThread() */
	public static m c() {
		return new m(Schedulers.newThread());
	}
}
