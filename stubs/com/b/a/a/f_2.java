// Stand-in for an obfuscated name: annimon Stream's Supplier (b = get).
package com.b.a.a;

public interface f_2<T> {
	T b();
}
