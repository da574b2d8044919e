// Stand-in for an obfuscated name: annimon Stream, handing on to com.annimon.stream.Stream.
package com.b.a;

import java.util.Map;

import com.annimon.stream.Stream;

public class e_2<T> {
	final Stream<T> real;

	e_2(Stream<T> real) {
		this.real = real;
	}

	/** of(Iterable) */
	public static <T> e_2<T> a(Iterable<? extends T> items) {
		return new e_2<>(Stream.<T>of(items));
	}

	/** of(T...) */
	@SafeVarargs
	public static <T> e_2<T> a(T... items) {
		return new e_2<>(Stream.of(items));
	}

	/** of(Map) */
	public static <K, V> e_2<Map.Entry<K, V>> a(Map<K, V> map) {
		return new e_2<>(Stream.of(map));
	}

	/** empty() */
	public static <T> e_2<T> a() {
		return new e_2<>(Stream.<T>empty());
	}

	/** filter */
	public e_2<T> a(com.b.a.a.e_2<? super T> predicate) {
		return new e_2<>(real.filter(predicate::a));
	}

	/** map */
	public <R> e_2<R> a(com.b.a.a.c_2<? super T, ? extends R> mapper) {
		return new e_2<>(real.<R>map(mapper::a));
	}

	/** peek */
	public e_2<T> a(com.b.a.a.b_2<? super T> action) {
		return new e_2<>(real.peek(action::a));
	}

	/** toArray(IntFunction) */
	public <R> R[] a(com.b.a.a.d_2<R[]> generator) {
		return real.toArray(generator::a);
	}

	/** collect(Collector) */
	public <R> R a(b_2.Collector<? super T, R> collector) {
		return collector.collect(real);
	}

	/** flatMap */
	public <R> e_2<R> b(com.b.a.a.c_2<? super T, ? extends e_2<? extends R>> mapper) {
		return new e_2<>(real.<R>flatMap(t -> {
			e_2<? extends R> inner = mapper.a(t);
			return inner == null ? null : inner.real;
		}));
	}

	/** forEach */
	public void b(com.b.a.a.b_2<? super T> action) {
		real.forEach(action::a);
	}

	/** skip */
	public e_2<T> b(long n) {
		return new e_2<>(real.skip(n));
	}

	/** findFirst */
	public d_2<T> d() {
		return new d_2<>(real.findFirst());
	}
}
