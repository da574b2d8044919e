/*
 * Shared error handler for RxJava subscriptions. Because openServer passes it to subscribe, a
 * failed chain is written to the error log and RxJava does not raise
 * OnErrorNotImplementedException.
 */
package com.telvovia.stbemu.task;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class ErrorLogger implements Consumer {

    private static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object object) {
        Timber.e((Throwable) object);
    }
}
