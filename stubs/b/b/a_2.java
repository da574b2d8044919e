// Stand-in for an obfuscated RxJava 2 name: io.reactivex.BackpressureStrategy, handing on to RxJava 2.
package b.b;

import io.reactivex.BackpressureStrategy;

public enum a_2 {
	BUFFER(BackpressureStrategy.BUFFER);

	final BackpressureStrategy real;

	a_2(BackpressureStrategy real) {
		this.real = real;
	}
}
