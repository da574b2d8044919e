// Stand-in for an obfuscated name: annimon Stream's Consumer (a = accept).
package com.b.a.a;

public interface b_2<T> {
	void a(T t);
}
