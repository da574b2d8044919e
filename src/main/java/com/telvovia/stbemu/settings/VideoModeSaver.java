package com.telvovia.stbemu.settings;

import com.b.a.a.b_2;
import com.telvovia.stbemu.database.ProfileEntity;

final class VideoModeSaver implements b_2<String> {
    private final ProfileEntity config;

    private VideoModeSaver(ProfileEntity config) {
        this.config = config;
    }

    public static b_2<String> of(ProfileEntity config) { return new VideoModeSaver(config); }

    @Override
    public void a(String value) {
        config.setVideoMode(value);
    }
}
