// Stand-in for an obfuscated RxJava 2 name: io.reactivex.subjects.Subject (a PublishSubject), handing on to RxJava 2.
package b.b.h;

import b.b.h_2;

import io.reactivex.subjects.PublishSubject;

public class a_2<T> extends h_2<T> {
	private final PublishSubject<T> subject;

	/** PublishSubject.create(), for the classes that hand out status subjects. */
	public a_2() {
		this(PublishSubject.<T>create());
	}

	private a_2(PublishSubject<T> subject) {
		super(subject);
		this.subject = subject;
	}

	/** onNext */
	public final void a_(T value) {
		subject.onNext(value);
	}

	/** onError */
	public final void a_(Throwable error) {
		subject.onError(error);
	}

	/** onComplete */
	public final void k_() {
		subject.onComplete();
	}
}
