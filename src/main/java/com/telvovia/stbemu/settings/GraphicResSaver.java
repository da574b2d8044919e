/*
 * Stores each string it receives through setGraphicResolution on the ProfileEntity captured at
 * creation. The write goes to the profile directly rather than through PortalSettings.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.database.ProfileEntity;

final class GraphicResSaver implements Consumer<String> {
    private final ProfileEntity config;

    private GraphicResSaver(ProfileEntity config) {
        this.config = config;
    }

    public static Consumer<String> of(ProfileEntity config) { return new GraphicResSaver(config); }

    @Override
    public void accept(String value) {
        config.setGraphicResolution(value);
    }
}
