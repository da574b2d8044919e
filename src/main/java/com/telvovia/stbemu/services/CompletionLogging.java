/*
 * A single shared Action that calls RemoteControlController.onUnsubscribed when it runs.
 */
package com.telvovia.stbemu.services;

import io.reactivex.functions.Action;

/**
 * Runs onUnsubscribed when the remote-control stream completes.
 */
final class CompletionLogging implements Action {

    /**
     * It holds no state, so one instance serves every stream.
     */
    private static final CompletionLogging INSTANCE = new CompletionLogging();

    private CompletionLogging() {}

    public static Action create() {
        return INSTANCE;
    }

    @Override
    public void run() throws Exception {
        RemoteControlController.onUnsubscribed();
    }
}
