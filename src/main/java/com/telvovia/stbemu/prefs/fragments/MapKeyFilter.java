package com.telvovia.stbemu.prefs.fragments;

import com.telvovia.stbemu.stb.models.helpers.StbModel;

import java.util.Map;

/**
 * Matches the firmware map entry whose key equals the given key exactly. A null key never matches.
 */
final class MapKeyFilter implements com.b.a.a.e_2 {
    private final String key;

    private MapKeyFilter(String key) {
        this.key = key;
    }

    public static com.b.a.a.e_2 of(String key) {
        return new MapKeyFilter(key);
    }

    @Override
    public boolean a(Object input) {
        return ((Map.Entry<String, StbModel.FirmwareInfo>) input).getKey().equals(key);
    }
}
