// Stand-in for an obfuscated name: Dagger's MembersInjector (a = injectMembers).
package a;

public interface a_2<T> {
	void a(T instance);
}
