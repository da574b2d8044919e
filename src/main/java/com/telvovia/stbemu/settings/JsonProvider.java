package com.telvovia.stbemu.settings;

import com.telvovia.stbemu.bridge.api.task.json.JsonMapper;

/**
 * The app's JSON mapper as the settings reach it.
 */
final class JsonProvider {

    private JsonProvider() {
    }

    static JsonMapper get() {
        return JsonMapper.getInstance();
    }
}
