/*
 * A shared stateless Stream function that casts each value to String and returns
 * AppUpdater.isUrlMissing for it, boxed as the Object result.
 */
package com.telvovia.stbemu.managers;

import com.annimon.stream.function.Function;

final class UrlNullCheck implements Function {
    private static final UrlNullCheck INSTANCE = new UrlNullCheck();

    private UrlNullCheck() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object apply(Object url) {
        return AppUpdater.isUrlMissing((String) url);
    }
}
