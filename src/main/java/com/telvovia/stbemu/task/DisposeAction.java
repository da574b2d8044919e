package com.telvovia.stbemu.task;

import b.b.b.b_2;

/**
 * Each run calls a() on the same b_2 given at creation.
 */
final class DisposeAction implements b.b.d.a_2 {

    private final b_2 disposable;

    private DisposeAction(b_2 disposable) {
        this.disposable = disposable;
    }

    public static b.b.d.a_2 create(b_2 disposable) {
        return new DisposeAction(disposable);
    }

    @Override
    public void a() {
        disposable.a();
    }
}
