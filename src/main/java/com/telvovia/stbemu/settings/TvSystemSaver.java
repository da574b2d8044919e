/*
 * Consumer that passes each accepted TV system value, with the settings object captured by of(),
 * to PortalSettings.setTvSystem. Besides that reference it keeps no state.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Consumer;

final class TvSystemSaver implements Consumer<String> {
    private final PortalSettings settings;

    private TvSystemSaver(PortalSettings settings) {
        this.settings = settings;
    }

    public static Consumer<String> of(PortalSettings settings) { return new TvSystemSaver(settings); }

    @Override
    public void accept(String value) {
        PortalSettings.setTvSystem(settings, value);
    }
}
