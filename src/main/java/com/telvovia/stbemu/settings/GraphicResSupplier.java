package com.telvovia.stbemu.settings;

import com.b.a.a.f_2;

final class GraphicResSupplier implements f_2<String> {
    private final PortalSettings outer;

    private GraphicResSupplier(PortalSettings outer) {
        this.outer = outer;
    }

    public static f_2<String> of(PortalSettings outer) { return new GraphicResSupplier(outer); }

    @Override
    public String b() {
        return PortalSettings.graphicResolution(outer);
    }
}
