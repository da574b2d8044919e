package com.telvovia.stbemu.services;

import android.content.Context;

final class RemoteStartAction implements b.b.e_2 {
    private final RemoteControlListener listener;
    private final Context context;
    private RemoteStartAction(RemoteControlListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public static b.b.e_2 create(RemoteControlListener listener, Context context) {
        return new RemoteStartAction(listener, context);
    }

    @Override
    public void a(b.b.d_2 subscriber) throws Exception {
        g.a.a_2.a("RC " + listener.index + ": Starting remote control listener on " + listener.remoteAddress.toString());
        listener.startWithLock(context, subscriber);
    }
}
