// Stand-in for an obfuscated RxJava 2 name: io.reactivex.functions.Consumer, adapted to RxJava 2's Consumer by the stand-ins that take it.
package b.b.d;

public interface e_2<T> {
	void a(T t) throws Exception;
}
