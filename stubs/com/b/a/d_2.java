// Stand-in for an obfuscated name: annimon Optional, handing on to com.annimon.stream.Optional.
package com.b.a;

import com.annimon.stream.Optional;

public final class d_2<T> {
	final Optional<T> real;

	d_2(Optional<T> real) {
		this.real = real;
	}

	/** empty() */
	public static <T> d_2<T> a() {
		return new d_2<>(Optional.<T>empty());
	}

	/** of(value) */
	public static <T> d_2<T> a(T value) {
		return new d_2<>(Optional.of(value));
	}

	/** ofNullable(value) */
	public static <T> d_2<T> b(T value) {
		return new d_2<>(Optional.ofNullable(value));
	}

	/** map */
	public <R> d_2<R> a(com.b.a.a.c_2<? super T, ? extends R> mapper) {
		return new d_2<>(real.<R>map(mapper::a));
	}

	/** ifPresent */
	public void a(com.b.a.a.b_2<? super T> action) {
		real.ifPresent(action::a);
	}

	/** filter */
	public d_2<T> a(com.b.a.a.e_2<? super T> predicate) {
		return new d_2<>(real.filter(predicate::a));
	}

	/** orElseGet */
	public T a(com.b.a.a.f_2<? extends T> other) {
		return real.orElseGet(other::b);
	}

	/** get() */
	public T b() {
		return real.get();
	}

	/** isPresent() */
	public boolean c() {
		return real.isPresent();
	}

	/** orElse */
	public T c(T other) {
		return real.orElse(other);
	}

	/** stream() */
	public e_2<T> d() {
		return new e_2<>(real.stream());
	}
}
