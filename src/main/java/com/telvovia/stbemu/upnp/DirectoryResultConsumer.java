package com.telvovia.stbemu.upnp;

import b.b.i_2;

import com.b.a.a.b_2;
import com.telvovia.stbemu.fs.DirectoryNode;

final class DirectoryResultConsumer implements b_2 {

	private final i_2 subscriber;

	private DirectoryResultConsumer(i_2 subscriber) {
		this.subscriber = subscriber;
	}

	static b_2 of(i_2 subscriber) {
		return new DirectoryResultConsumer(subscriber);
	}

	@Override
	public void a(Object o) {
		// Hands each child directory of the listed directory to the observer.
		subscriber.a((DirectoryNode) o);
	}
}
