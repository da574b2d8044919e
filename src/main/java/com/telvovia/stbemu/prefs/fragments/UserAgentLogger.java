/*
 * Shared stateless consumer that logs each StbModel.UserAgent through its toString while
 * updateUserAgents streams them; input of any other type fails the cast.
 */
package com.telvovia.stbemu.prefs.fragments;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.stb.models.helpers.StbModel;
import timber.log.Timber;

final class UserAgentLogger implements Consumer {
    private final static UserAgentLogger instance = new UserAgentLogger();

    private UserAgentLogger() {
    }

    public static Consumer get() {
        return instance;
    }

    @Override
    public void accept(Object input) {
        Timber.d("Found user agent: " + ((StbModel.UserAgent) input).toString());
    }
}
