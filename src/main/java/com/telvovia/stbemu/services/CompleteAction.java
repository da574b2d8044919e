package com.telvovia.stbemu.services;

import b.b.i_2;

final class CompleteAction implements b.b.d.a_2 {
    private final i_2 subscriber;
    private CompleteAction(i_2 subscriber)
    {
        this.subscriber = subscriber;
    }

    public static b.b.d.a_2 create(i_2 subscriber) {
        return new CompleteAction(subscriber);
    }
    @Override
    public void a() {
        subscriber.k_();
    }
}
