// Stand-in for an obfuscated name: RxJava 1 Observable, handing on to rx.Observable.
package f;

import rx.functions.Func1;

public class e_2<T> {
	final rx.Observable<T> real;

	public e_2(rx.Observable<T> real) {
		this.real = real;
	}

	/** flatMap(Func1): the unnamed Func1 is RxJava 1's own rx.functions.Func1, giving an rx.Observable per item */
	public <R> e_2<R> a(Func1<? super T, ? extends rx.Observable<? extends R>> mapper) {
		return new e_2<>(real.flatMap(mapper));
	}
}
