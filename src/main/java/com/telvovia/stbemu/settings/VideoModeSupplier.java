/*
 * Supplier that returns the video mode of the ProfileEntity captured by of(), read by getVideoMode
 * on each get(). It is the read side of VideoModeSaver's field.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.database.ProfileEntity;

final class VideoModeSupplier implements Supplier<String> {
    private final ProfileEntity config;

    private VideoModeSupplier(ProfileEntity config) {
        this.config = config;
    }

    public static Supplier<String> of(ProfileEntity config) { return new VideoModeSupplier(config); }

    @Override
    public String get() {
        return config.getVideoMode();
    }
}
