/*
 * Fills two parallel lists from StbModel.UserAgent items: the user agent value goes to the first
 * list and its name to the second, which updateUserAgents uses as stored values and visible labels
 * respectively.
 */
package com.telvovia.stbemu.prefs.fragments;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.stb.models.helpers.StbModel;

import java.util.List;

final class UserAgentCollector implements Consumer {

    private final List keys;
    private final List values;

    private UserAgentCollector(List keys, List values) {
        this.keys = keys;
        this.values = values;
    }

    public static Consumer of(List keys, List values) {
        return new UserAgentCollector(keys, values);
    }

    @Override
    public void accept(Object input) {
        StbModel.UserAgent element = (StbModel.UserAgent) input;
        keys.add(element.getValue());
        values.add(element.getName());
    }
}
