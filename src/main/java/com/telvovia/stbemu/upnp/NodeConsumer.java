package com.telvovia.stbemu.upnp;

import b.b.d.e_2;
import b.b.i_2;

import com.telvovia.stbemu.fs.VfsNode;

final class NodeConsumer implements e_2 {

	private final i_2 subscriber;

	private NodeConsumer(i_2 subscriber) {
		this.subscriber = subscriber;
	}

	static e_2 of(i_2 subscriber) {
		return new NodeConsumer(subscriber);
	}

	@Override
	public void a(Object o) {
		// Forwards nodes from deeper browse levels to the original caller's observer.
		subscriber.a((VfsNode) o);
	}
}
