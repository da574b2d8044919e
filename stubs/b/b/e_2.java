// Stand-in for an obfuscated RxJava 2 name: io.reactivex.FlowableOnSubscribe, adapted to RxJava 2's one by c_2.
package b.b;

public interface e_2<T> {
	void a(d_2<T> emitter) throws Exception;
}
