package com.telvovia.stbemu.settings;

import com.b.a.a.f_2;

final class ImgVerSupplier implements f_2<String> {
    private final PortalSettings outer;

    private ImgVerSupplier(PortalSettings outer) {
        this.outer = outer;
    }

    public static f_2<String> of(PortalSettings outer) { return new ImgVerSupplier(outer); }

    @Override
    public String b() {
        return PortalSettings.imgVer(outer);
    }
}
