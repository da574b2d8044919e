/*
 * Stream filter that keeps the firmware map entry whose key equals the given key exactly and
 * case-sensitively; findFirmwareEntry uses it to look up one firmware.
 */
package com.telvovia.stbemu.prefs.fragments;

import com.annimon.stream.function.Predicate;
import com.telvovia.stbemu.stb.models.helpers.StbModel;

import java.util.Map;

final class MapKeyFilter implements Predicate {
    private final String key;

    private MapKeyFilter(String key) {
        this.key = key;
    }

    public static Predicate of(String key) {
        return new MapKeyFilter(key);
    }

    @Override
    public boolean test(Object input) {
        return ((Map.Entry<String, StbModel.FirmwareInfo>) input).getKey().equals(key);
    }
}
