/*
 * Single shared RxJava Consumer, usable as an error callback, that prints each received
 * Throwable's stack trace. A non-Throwable argument throws ClassCastException.
 */
package com.telvovia.stbemu.gui.menu;

import io.reactivex.functions.Consumer;

final class StackTracePrintingConsumer implements Consumer {

    private static final StackTracePrintingConsumer INSTANCE = new StackTracePrintingConsumer();

    private StackTracePrintingConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object exception) {
        ((Throwable) exception).printStackTrace();
    }
}
