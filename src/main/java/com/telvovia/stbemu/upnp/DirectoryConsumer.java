/*
 * Final step of the device listing: it forwards each DirectoryNode to the emitter as onNext, and
 * input that is not a DirectoryNode fails the cast with ClassCastException.
 */
package com.telvovia.stbemu.upnp;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.fs.DirectoryNode;
import io.reactivex.ObservableEmitter;

final class DirectoryConsumer implements Consumer {

	private final ObservableEmitter subscriber;

	private DirectoryConsumer(ObservableEmitter subscriber) {
		this.subscriber = subscriber;
	}

	public static Consumer of(ObservableEmitter subscriber) {
		return new DirectoryConsumer(subscriber);
	}

	@Override
	public void accept(Object o) {
		subscriber.onNext((DirectoryNode) o);
	}
}
