package com.telvovia.stbemu.services;

import b.b.i_2;

final class ErrorConsumer  implements b.b.d.e_2 {
    private final i_2 consumer;
    private ErrorConsumer(i_2 subscriber)
    {
        this.consumer = subscriber;
    }

    public static b.b.d.e_2 create(i_2 subscriber) {
        return new ErrorConsumer(subscriber);
    }
    @Override
    public void a(Object key) {
        consumer.a((Throwable) key);
    }
}
