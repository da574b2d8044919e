package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;

final class GraphicModeSupplier implements Supplier<String> {
    private final PortalSettings outer;

    private GraphicModeSupplier(PortalSettings outer) {
        this.outer = outer;
    }

    public static Supplier<String> of(PortalSettings outer) { return new GraphicModeSupplier(outer); }

    @Override
    public String get() {
        return PortalSettings.graphicMode(outer);
    }
}
