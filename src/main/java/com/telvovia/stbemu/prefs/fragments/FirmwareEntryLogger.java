package com.telvovia.stbemu.prefs.fragments;

import com.telvovia.stbemu.stb.models.helpers.StbModel;

import java.util.Map;

/**
 * Shared stateless instance. Input must be a map entry from firmware key to FirmwareInfo, or the
 * cast throws.
 */
final class FirmwareEntryLogger implements com.b.a.a.b_2 {
    private final static FirmwareEntryLogger instance = new FirmwareEntryLogger();

    private FirmwareEntryLogger() {
    }

    public static com.b.a.a.b_2 get() {
        return instance;
    }

    @Override
    public void a(Object input) {

        Map.Entry<String, StbModel.FirmwareInfo> element = (Map.Entry<String, StbModel.FirmwareInfo>) input;

        g.a.a_2.a("Found firmware: " + element.getKey() + " -> " + element.getValue().getName());
    }
}
