/*
 * A single stateless Stream function that casts each value to UpdateResponse and returns whatever
 * AppUpdater.getUpdates gives for it; getInstance hands the same instance to every caller.
 */
package com.telvovia.stbemu.managers;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.interfaces.update.models.UpdateResponse;

final class UpdatesListMapper implements Function {
    private static final UpdatesListMapper INSTANCE = new UpdatesListMapper();

    private UpdatesListMapper() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object apply(Object data) {
        return AppUpdater.getUpdates((UpdateResponse) data);
    }
}
