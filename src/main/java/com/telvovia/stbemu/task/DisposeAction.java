package com.telvovia.stbemu.task;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

/**
 * Each run calls dispose() on the same Disposable given at creation.
 */
final class DisposeAction implements Action {

    private final Disposable disposable;

    private DisposeAction(Disposable disposable) {
        this.disposable = disposable;
    }

    public static Action create(Disposable disposable) {
        return new DisposeAction(disposable);
    }

    @Override
    public void run() {
        disposable.dispose();
    }
}
