/*
 * A single stateless Stream function that casts each value to UpdateUrlResponse.UrlData and
 * returns AppUpdater.getUrl for it; all callers share one instance.
 */
package com.telvovia.stbemu.managers;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.interfaces.update.models.UpdateUrlResponse;

final class UrlMapper implements Function {
    private static final UrlMapper INSTANCE = new UrlMapper();

    private UrlMapper() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object apply(Object data) {
        return AppUpdater.getUrl((UpdateUrlResponse.UrlData) data);
    }
}
