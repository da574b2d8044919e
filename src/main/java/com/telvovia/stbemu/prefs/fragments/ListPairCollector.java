/*
 * Collects firmware map entries into two parallel lists that back a ListPreference: the key goes
 * to the first list and the firmware's display name to the second, so index i of each describes
 * the same firmware.
 */
package com.telvovia.stbemu.prefs.fragments;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.stb.models.helpers.StbModel;

import java.util.List;
import java.util.Map;

final class ListPairCollector implements Consumer {

    private final List keys;
    private final List values;

    private ListPairCollector(List keys, List values) {
        this.keys = keys;
        this.values = values;
    }

    public static Consumer of(List keys, List values) {
        return new ListPairCollector(keys, values);
    }

    @Override
    public void accept(Object input) {
        Map.Entry<String, StbModel.FirmwareInfo> element = (Map.Entry<String, StbModel.FirmwareInfo>) input;

        keys.add(element.getKey());
        values.add(element.getValue().getName());
    }
}
