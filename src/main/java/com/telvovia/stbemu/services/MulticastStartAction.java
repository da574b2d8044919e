package com.telvovia.stbemu.services;

import android.content.Context;

import b.b.i_2;

final class MulticastStartAction implements b.b.j {
    private final MulticastRemoteListener listener;
    private final Context context;

    private MulticastStartAction(MulticastRemoteListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public static b.b.j create(MulticastRemoteListener listener, Context context) {
        return new MulticastStartAction(listener, context);
    }

    @Override
    public void a(i_2 subscriber) throws Exception {
        listener.listener = new RemoteControlListener(listener.listenerIds.getAndIncrement());
        listener.listener.setAddress(listener.group);
        g.a.a_2.a("RC HANDLER " + listener.handlerId + ": Staring listening on " + listener.group + " at " + listener.socket);

        b.b.c_2<String> messages = listener.listener.startListening(context);
        b.b.b.b_2 d = messages.a(StringConsumer.create(subscriber),
                ErrorConsumer.create(subscriber),
                CompleteAction.create(subscriber));
        listener.listen(subscriber, d);
    }
}
