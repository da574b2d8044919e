/*
 * Error callback for a blocking subscription that passes a nested failure on to the outer emitter,
 * so an error deep in a path walk reaches the original subscriber.
 */
package com.telvovia.stbemu.upnp;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

final class  ErrorConsumer implements Consumer {

	private final ObservableEmitter subscriber;

	private ErrorConsumer(ObservableEmitter subscriber) {
		this.subscriber = subscriber;
	}

	static Consumer of(ObservableEmitter subscriber) {
		return new ErrorConsumer(subscriber);
	}

	@Override
	public void accept(Object o) {
		subscriber.onError((Throwable) o);
	}
}
