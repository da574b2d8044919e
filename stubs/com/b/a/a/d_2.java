// Stand-in for an obfuscated name: annimon Stream's IntFunction (a = apply).
package com.b.a.a;

public interface d_2<R> {
	R a(int value);
}
