/*
 * A single shared, stateless Consumer that disposes the Disposable it is given and logs the stop.
 * RemoteControlController.stop applies it to its stored subscription, if there is one.
 */
package com.telvovia.stbemu.services;

import com.annimon.stream.function.Consumer;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

final class ServiceStopAction implements Consumer {
    private static final ServiceStopAction INSTANCE = new ServiceStopAction();

    private ServiceStopAction() {}

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object subscription) {
        ((Disposable) subscription).dispose();
        Timber.d("Service stopped");
    }
}
