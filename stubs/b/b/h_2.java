// Stand-in for an obfuscated RxJava 2 name: io.reactivex.Observable, handing on to RxJava 2.
package b.b;

import b.b.b.b_2;
import b.b.d.f_2;
import b.b.d.h;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

public class h_2<T> {
	final Observable<T> real;

	protected h_2(Observable<T> real) {
		this.real = real;
	}

	/** create(ObservableOnSubscribe) */
	public static <T> h_2<T> a(j<T> source) {
		return new h_2<>(Observable.<T>create(emitter -> source.a(new Emitter<>(emitter))));
	}

	/** just(T) */
	public static <T> h_2<T> a(T item) {
		return new h_2<>(Observable.just(item));
	}

	/** fromIterable(Iterable) */
	public static <T> h_2<T> a(Iterable<? extends T> items) {
		return new h_2<>(Observable.<T>fromIterable(items));
	}

	/** fromArray(T...) */
	@SafeVarargs
	public static <T> h_2<T> a(T... items) {
		return new h_2<>(Observable.fromArray(items));
	}

	/** error(Throwable) */
	public static <T> h_2<T> a(Throwable error) {
		return new h_2<>(Observable.<T>error(error));
	}

	/** empty() */
	public static <T> h_2<T> b() {
		return new h_2<>(Observable.<T>empty());
	}

	/** filter(Predicate) */
	public final h_2<T> a(h<? super T> predicate) {
		return new h_2<>(real.filter(predicate::a));
	}

	/** flatMap(Function): the function gives an h_2 for each item. */
	public final <R> h_2<R> a(f_2<? super T, ? extends h_2<? extends R>> mapper) {
		return new h_2<>(real.<R>flatMap(item -> mapper.a(item).real));
	}

	/** map(Function) */
	public final <R> h_2<R> b(f_2<? super T, ? extends R> mapper) {
		return new h_2<>(real.<R>map(mapper::a));
	}

	/** doFinally(Action): after completion, error or disposal. */
	public final h_2<T> a(b.b.d.a_2 action) {
		return new h_2<>(real.doFinally(action::a));
	}

	/** doOnError(Consumer) */
	public final h_2<T> b(b.b.d.e_2<? super Throwable> onError) {
		return new h_2<>(real.doOnError(onError::a));
	}

	/** doOnNext(Consumer) */
	public final h_2<T> c(b.b.d.e_2<? super T> onNext) {
		return new h_2<>(real.doOnNext(onNext::a));
	}

	/** doOnSubscribe(Consumer): the consumer gets the subscription as a b_2. */
	public final h_2<T> d(b.b.d.e_2<? super b_2> onSubscribe) {
		return new h_2<>(real.doOnSubscribe(disposable -> onSubscribe.a(wrap(disposable))));
	}

	/** forEach(Consumer) */
	public final b_2 e(b.b.d.e_2<? super T> onNext) {
		return wrap(real.forEach(onNext::a));
	}

	/** subscribe(Consumer) */
	public final b_2 f(b.b.d.e_2<? super T> onNext) {
		return wrap(real.subscribe(onNext::a));
	}

	/** subscribe(Consumer, Consumer) */
	public final b_2 b(b.b.d.e_2<? super T> onNext, b.b.d.e_2<? super Throwable> onError) {
		return wrap(real.subscribe(onNext::a, onError::a));
	}

	/**
	 * blockingSubscribe(Consumer, Consumer): returns once the source has ended, having run both
	 * consumers on the calling thread.
	 */
	public final void a(b.b.d.e_2<? super T> onNext, b.b.d.e_2<? super Throwable> onError) {
		real.blockingSubscribe(onNext::a, onError::a);
	}

	/** subscribe(Consumer, Consumer, Action) */
	public final b_2 a(b.b.d.e_2<? super T> onNext, b.b.d.e_2<? super Throwable> onError, b.b.d.a_2 onComplete) {
		return wrap(real.subscribe(onNext::a, onError::a, onComplete::a));
	}

	/** subscribeOn(Scheduler) */
	public final h_2<T> b(m scheduler) {
		return new h_2<>(real.subscribeOn(scheduler.real));
	}

	/** toFlowable(BackpressureStrategy) */
	public final c_2<T> a(a_2 strategy) {
		return new c_2<>(real.toFlowable(strategy.real));
	}

	static b_2 wrap(Disposable real) {
		return new b_2() {
			@Override
			public void a() {
				real.dispose();
			}

			@Override
			public boolean b() {
				return real.isDisposed();
			}
		};
	}

	private static final class Emitter<T> implements i_2<T> {
		private final ObservableEmitter<T> real;

		Emitter(ObservableEmitter<T> real) {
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
			return real.isDisposed();
		}
	}
}
