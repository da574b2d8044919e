// Stand-in for an obfuscated RxJava 2 name: io.reactivex.Flowable, handing on to RxJava 2.
package b.b;

import b.b.b.b_2;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.util.concurrent.TimeUnit;

public class c_2<T> {
	final Flowable<T> real;

	c_2(Flowable<T> real) {
		this.real = real;
	}

	/** create(FlowableOnSubscribe, BackpressureStrategy) */
	public static <T> c_2<T> a(e_2<T> source, a_2 strategy) {
		return new c_2<>(Flowable.<T>create(emitter -> source.a(new Emitter<>(emitter)), strategy.real));
	}

	/** sample(long, TimeUnit): the latest item of each period. */
	public final c_2<T> a(long period, TimeUnit unit) {
		return new c_2<>(real.sample(period, unit));
	}

	/** subscribeOn(Scheduler) */
	public final c_2<T> b(m scheduler) {
		return new c_2<>(real.subscribeOn(scheduler.real));
	}

	/** observeOn(Scheduler) */
	public final c_2<T> a(m scheduler) {
		return new c_2<>(real.observeOn(scheduler.real));
	}

	/** subscribe(Consumer, Consumer, Action) */
	public final b_2 a(b.b.d.e_2<? super T> onNext, b.b.d.e_2<? super Throwable> onError, b.b.d.a_2 onComplete) {
		return h_2.wrap(real.subscribe(onNext::a, onError::a, onComplete::a));
	}

	private static final class Emitter<T> implements d_2<T> {
		private final FlowableEmitter<T> real;

		Emitter(FlowableEmitter<T> real) {
			this.real = real;
		}

		@Override
		public void a(T value) {
			real.onNext(value);
		}

		@Override
		public void a(Throwable error) {
			real.onError(error);
		}

		@Override
		public void k_() {
			real.onComplete();
		}

		@Override
		public boolean b() {
			return real.isCancelled();
		}
	}
}
