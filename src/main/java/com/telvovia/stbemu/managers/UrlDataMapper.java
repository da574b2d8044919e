/*
 * A single stateless Stream function that casts each value to UpdateUrlResponse and returns
 * AppUpdater.getUrlData for it; all callers share the instance from getInstance.
 */
package com.telvovia.stbemu.managers;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.interfaces.update.models.UpdateUrlResponse;

final class UrlDataMapper implements Function {
    private static final UrlDataMapper INSTANCE = new UrlDataMapper();

    private UrlDataMapper() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object apply(Object response) {
        return AppUpdater.getUrlData((UpdateUrlResponse) response);
    }
}
