/*
 * Shared, stateless error handler that prints any Throwable it receives as a stack trace. The
 * audio track menu passes it to doOnError.
 */
package com.telvovia.stbemu.gui.menu;

import io.reactivex.functions.Consumer;

final class StackTraceConsumer implements Consumer {
    private static final StackTraceConsumer INSTANCE = new StackTraceConsumer();

    private StackTraceConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
