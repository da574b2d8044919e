/*
 * Consumer that stores each accepted video mode string on the ProfileEntity captured by of()
 * through setVideoMode. VideoModeSupplier reads the same field back through getVideoMode.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.database.ProfileEntity;

final class VideoModeSaver implements Consumer<String> {
    private final ProfileEntity config;

    private VideoModeSaver(ProfileEntity config) {
        this.config = config;
    }

    public static Consumer<String> of(ProfileEntity config) { return new VideoModeSaver(config); }

    @Override
    public void accept(String value) {
        config.setVideoMode(value);
    }
}
