// Stand-in for an obfuscated name: annimon Collectors, handing on to com.annimon.stream.Collectors.
package com.b.a;

import java.util.List;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

public final class b_2 {
	private b_2() {
	}

	/** toList() */
	public static <T> Collector<T, List<T>> a() {
		return new Collector<>(Collectors.<T>toList());
	}

	/** The collector handed to Stream.collect; a class, so no lambda can target it. */
	public static final class Collector<T, R> {
		private final com.annimon.stream.Collector<T, ?, R> real;

		Collector(com.annimon.stream.Collector<T, ?, R> real) {
			this.real = real;
		}

		<S extends T> R collect(Stream<S> stream) {
			return stream.collect(real);
		}
	}
}
