package com.telvovia.stbemu.services;

import b.b.i_2;

final class StringConsumer  implements b.b.d.e_2 {
    private final i_2 consumer;
    private StringConsumer(i_2 subscriber)
    {
        this.consumer = subscriber;
    }

    public static b.b.d.e_2 create(i_2 subscriber) {
        return new StringConsumer(subscriber);
    }
    @Override
    public void a(Object key) {
        consumer.a((String) key);
    }
}
