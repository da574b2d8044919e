package com.telvovia.stbemu.prefs.fragments;

import com.telvovia.stbemu.stb.models.helpers.StbModel;

/**
 * Shared stateless instance. Input must be a StbModel.UserAgent, or the cast throws.
 */
final class UserAgentLogger implements com.b.a.a.b_2 {
    private final static UserAgentLogger instance = new UserAgentLogger();

    private UserAgentLogger() {
    }

    public static com.b.a.a.b_2 get() {
        return instance;
    }

    @Override
    public void a(Object input) {
        g.a.a_2.a("Found user agent: " + ((StbModel.UserAgent) input).toString());
    }
}
