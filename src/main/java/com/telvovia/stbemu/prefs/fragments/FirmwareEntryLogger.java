/*
 * Shared stateless consumer that writes one debug line per firmware map entry, used in a peek step
 * before the entries are collected.
 */
package com.telvovia.stbemu.prefs.fragments;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.stb.models.helpers.StbModel;

import java.util.Map;
import timber.log.Timber;

final class FirmwareEntryLogger implements Consumer {
    private final static FirmwareEntryLogger instance = new FirmwareEntryLogger();

    private FirmwareEntryLogger() {
    }

    public static Consumer get() {
        return instance;
    }

    @Override
    public void accept(Object input) {

        // The input must be a Map.Entry of firmware key to FirmwareInfo; anything else fails the
        // cast.
        Map.Entry<String, StbModel.FirmwareInfo> element = (Map.Entry<String, StbModel.FirmwareInfo>) input;

        Timber.d("Found firmware: " + element.getKey() + " -> " + element.getValue().getName());
    }
}
