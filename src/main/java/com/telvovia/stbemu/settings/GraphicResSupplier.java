/*
 * Reads the graphic resolution through the static PortalSettings.graphicResolution for the
 * instance bound at creation, so reads go through PortalSettings rather than the profile entity.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;

final class GraphicResSupplier implements Supplier<String> {
    private final PortalSettings settings;

    private GraphicResSupplier(PortalSettings settings) {
        this.settings = settings;
    }

    public static Supplier<String> of(PortalSettings settings) { return new GraphicResSupplier(settings); }

    @Override
    public String get() {
        return PortalSettings.graphicResolution(settings);
    }
}
