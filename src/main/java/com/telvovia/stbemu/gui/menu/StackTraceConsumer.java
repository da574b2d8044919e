package com.telvovia.stbemu.gui.menu;

/**
 * Shared stateless instance. It casts its argument to Throwable, so any other argument throws
 * ClassCastException.
 */
final class StackTraceConsumer implements b.b.d.e_2 {
    private static final StackTraceConsumer INSTANCE = new StackTraceConsumer();

    private StackTraceConsumer() {
    }

    public static b.b.d.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
