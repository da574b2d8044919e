/*
 * Runs when the key-event Flowable is subscribed: it logs the session and hands the emitter to
 * startWithLock. startWithLock schedules the receive loop on another thread, so subscribe returns
 * at once. remoteAddress must already be set, or the log line throws NullPointerException.
 */
package com.telvovia.stbemu.services;

import android.content.Context;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import timber.log.Timber;

final class RemoteStartAction implements FlowableOnSubscribe {
    private final RemoteControlListener listener;
    private final Context context;
    private RemoteStartAction(RemoteControlListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public static FlowableOnSubscribe create(RemoteControlListener listener, Context context) {
        return new RemoteStartAction(listener, context);
    }

    @Override
    public void subscribe(FlowableEmitter subscriber) throws Exception {
        Timber.d("RC " + listener.index + ": Starting remote control listener on " + listener.remoteAddress.toString());
        listener.startWithLock(context, subscriber);
    }
}
