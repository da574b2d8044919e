/*
 * Runs when the Observable from MulticastRemoteListener.start is subscribed. It creates a fresh
 * RemoteControlListener bound to the group and subscribes to its key-event Flowable. Items, errors
 * and completion from that Flowable are bridged into the outer emitter. The resulting Disposable
 * goes to listen, so the discovery loop can cancel the key stream when it stops.
 */
package com.telvovia.stbemu.services;

import android.content.Context;
import io.reactivex.Flowable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

final class MulticastStartAction implements ObservableOnSubscribe {
    private final MulticastRemoteListener listener;
    private final Context context;

    private MulticastStartAction(MulticastRemoteListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public static ObservableOnSubscribe create(MulticastRemoteListener listener, Context context) {
        return new MulticastStartAction(listener, context);
    }

    @Override
    public void subscribe(ObservableEmitter subscriber) throws Exception {
        // Each subscription replaces the shared listener field with a new instance, and the new
        // instance takes the next id.
        listener.listener = new RemoteControlListener(listener.listenerIds.getAndIncrement());
        listener.listener.setAddress(listener.group);
        Timber.d("RC HANDLER " + listener.handlerId + ": Staring listening on " + listener.group + " at " + listener.socket);

        Flowable<String> messages = listener.listener.startListening(context);
        Disposable disposable = messages.subscribe(StringConsumer.create(subscriber),
                ErrorConsumer.create(subscriber),
                CompleteAction.create(subscriber));
        // This must come after the subscribe call, because the loop needs the disposable to cancel
        // the key stream on shutdown.
        listener.listen(subscriber, disposable);
    }
}
