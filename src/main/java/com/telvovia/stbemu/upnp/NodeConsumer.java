/*
 * Forwards each node from a nested browse, file or directory alike, to the outer emitter as
 * onNext, so deeper results appear in the caller's stream.
 */
package com.telvovia.stbemu.upnp;

import com.telvovia.stbemu.fs.VfsNode;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

final class NodeConsumer implements Consumer {

	private final ObservableEmitter subscriber;

	private NodeConsumer(ObservableEmitter subscriber) {
		this.subscriber = subscriber;
	}

	static Consumer of(ObservableEmitter subscriber) {
		return new NodeConsumer(subscriber);
	}

	@Override
	public void accept(Object o) {
		subscriber.onNext((VfsNode) o);
	}
}
