package com.telvovia.stbemu.upnp;

import b.b.i_2;

import com.b.a.a.b_2;
import com.telvovia.stbemu.fs.DirectoryNode;

final class DirectoryConsumer implements b_2 {

	private final i_2 subscriber;

	private DirectoryConsumer(i_2 subscriber) {
		this.subscriber = subscriber;
	}

	public static b_2 of(i_2 subscriber) {
		return new DirectoryConsumer(subscriber);
	}

	@Override
	public void a(Object o) {
		// Hands each device directory to the observer of the device listing.
		subscriber.a((DirectoryNode) o);
	}
}
