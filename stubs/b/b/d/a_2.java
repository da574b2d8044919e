// Stand-in for an obfuscated RxJava 2 name: io.reactivex.functions.Action, adapted to RxJava 2's Action by the stand-ins that take it.
package b.b.d;

public interface a_2 {
	void a() throws Exception;
}
