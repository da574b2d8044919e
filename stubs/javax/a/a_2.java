// Stand-in for an obfuscated name: javax.inject's Provider (b = get).
package javax.a;

public interface a_2<T> {
	T b();
}
