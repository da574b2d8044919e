package com.telvovia.stbemu.settings;

import com.b.a.a.f_2;

final class GraphicModeSupplier implements f_2<String> {
    private final PortalSettings outer;

    private GraphicModeSupplier(PortalSettings outer) {
        this.outer = outer;
    }

    public static f_2<String> of(PortalSettings outer) { return new GraphicModeSupplier(outer); }

    @Override
    public String b() {
        return PortalSettings.graphicMode(outer);
    }
}
