// Stand-in for an obfuscated RxJava 2 name: io.reactivex.FlowableEmitter; c_2 hands one wrapping RxJava 2's emitter to each source.
package b.b;

public interface d_2<T> {
	/** onNext */
	void a(T value);

	/** onError */
	void a(Throwable error);

	/** onComplete */
	void k_();

	/** isCancelled */
	boolean b();
}
