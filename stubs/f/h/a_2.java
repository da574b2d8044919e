// Stand-in for an obfuscated name: RxJava 1 PublishSubject, handing on to rx.subjects.PublishSubject.
package f.h;

import rx.Subscription;
import rx.subjects.PublishSubject;

public final class a_2<T> {
	private final PublishSubject<T> subject;

	private a_2(PublishSubject<T> subject) {
		this.subject = subject;
	}

	/** create() */
	public static <T> a_2<T> c() {
		return new a_2<>(PublishSubject.<T>create());
	}

	/** onNext */
	public void c_(T value) {
		subject.onNext(value);
	}

	/** subscribe(Action1) */
	public Subscription a(f.b.b_2<? super T> action) {
		return subject.subscribe(action::a);
	}
}
