/*
 * Final step of a file listing: it emits on the browse emitter each FileNode built from an item,
 * and input of any other type fails the cast.
 */
package com.telvovia.stbemu.upnp;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.fs.FileNode;
import io.reactivex.ObservableEmitter;

final class FileConsumer implements Consumer {

	private final ObservableEmitter subscriber;

	private FileConsumer(ObservableEmitter subscriber) {
		this.subscriber = subscriber;
	}

	static Consumer of(ObservableEmitter subscriber) {
		return new FileConsumer(subscriber);
	}

	@Override
	public void accept(Object o) {
		subscriber.onNext((FileNode) o);
	}
}
