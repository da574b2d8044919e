package com.telvovia.stbemu.upnp;

import b.b.d.e_2;
import b.b.i_2;

final class  ErrorConsumer implements e_2 {

	private final i_2 subscriber;

	private ErrorConsumer(i_2 subscriber) {
		this.subscriber = subscriber;
	}

	static e_2 of(i_2 subscriber) {
		return new ErrorConsumer(subscriber);
	}

	@Override
	public void a(Object o) {
		// Errors from deeper browse levels reach the original caller's observer.
		subscriber.a((Throwable) o);
	}
}
