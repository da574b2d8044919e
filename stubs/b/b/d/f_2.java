// Stand-in for an obfuscated RxJava 2 name: io.reactivex.functions.Function, adapted to RxJava 2's Function by the stand-ins that take it.
package b.b.d;

public interface f_2<T, R> {
	R a(T t) throws Exception;
}
