// Stand-in for an obfuscated RxJava 2 name: io.reactivex.ObservableEmitter; h_2 hands one wrapping RxJava 2's emitter to each source.
package b.b;

public interface i_2<T> {
	/** onNext */
	void a(T value);

	/** onError */
	void a(Throwable error);

	/** onComplete */
	void k_();

	/** isDisposed */
	boolean b();
}
