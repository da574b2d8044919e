package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;

final class GraphicResSupplier implements Supplier<String> {
    private final PortalSettings outer;

    private GraphicResSupplier(PortalSettings outer) {
        this.outer = outer;
    }

    public static Supplier<String> of(PortalSettings outer) { return new GraphicResSupplier(outer); }

    @Override
    public String get() {
        return PortalSettings.graphicResolution(outer);
    }
}
