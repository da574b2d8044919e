package com.telvovia.stbemu.services;

/**
 * Runs onUnsubscribed when the remote-control stream completes.
 */
final class CompletionLogging implements b.b.d.a_2 {

    private static final CompletionLogging INSTANCE = new CompletionLogging();

    private CompletionLogging() {}

    public static b.b.d.a_2 create() {
        return INSTANCE;
    }

    @Override
    public void a() throws Exception {
        RemoteControlController.onUnsubscribed();
    }
}
