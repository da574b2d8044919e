// Stand-in for an obfuscated name: annimon Stream's Predicate (a = test).
package com.b.a.a;

public interface e_2<T> {
	boolean a(T t);
}
