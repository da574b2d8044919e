// Stand-in for an obfuscated name: annimon Stream's Function (a = apply).
package com.b.a.a;

public interface c_2<T, R> {
	R a(T t);
}
