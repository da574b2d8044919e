// Stand-in for an obfuscated name: RxJava 1 Action1 (a = call).
package f.b;

public interface b_2<T> {
	void a(T t);
}
