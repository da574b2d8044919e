package com.telvovia.stbemu.gui.menu;

import b.b.d.e_2;

/**
 * Shared stateless error callback that prints the stack trace to standard error. A non-Throwable
 * argument throws ClassCastException.
 */
final class StackTracePrintingConsumer implements e_2 {

    private static final StackTracePrintingConsumer INSTANCE = new StackTracePrintingConsumer();

    private StackTracePrintingConsumer() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object exception) {
        ((Throwable) exception).printStackTrace();
    }
}
