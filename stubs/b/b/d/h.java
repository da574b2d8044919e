// Stand-in for an obfuscated RxJava 2 name: io.reactivex.functions.Predicate, adapted to RxJava 2's Predicate by the stand-ins that take it.
package b.b.d;

public interface h<T> {
	boolean a(T t) throws Exception;
}
