/*
 * Final step of a container listing: it emits each converted DirectoryNode on the browse emitter.
 * It behaves like DirectoryConsumer, and input that is not a directory fails the cast.
 */
package com.telvovia.stbemu.upnp;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.fs.DirectoryNode;
import io.reactivex.ObservableEmitter;

final class DirectoryResultConsumer implements Consumer {

	private final ObservableEmitter subscriber;

	private DirectoryResultConsumer(ObservableEmitter subscriber) {
		this.subscriber = subscriber;
	}

	static Consumer of(ObservableEmitter subscriber) {
		return new DirectoryResultConsumer(subscriber);
	}

	@Override
	public void accept(Object o) {
		subscriber.onNext((DirectoryNode) o);
	}
}
