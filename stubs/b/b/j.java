// Stand-in for an obfuscated RxJava 2 name: io.reactivex.ObservableOnSubscribe, adapted to RxJava 2's one by h_2.
package b.b;

public interface j<T> {
	void a(i_2<T> emitter) throws Exception;
}
