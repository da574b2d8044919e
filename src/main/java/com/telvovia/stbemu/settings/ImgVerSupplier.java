package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;

final class ImgVerSupplier implements Supplier<String> {
    private final PortalSettings outer;

    private ImgVerSupplier(PortalSettings outer) {
        this.outer = outer;
    }

    public static Supplier<String> of(PortalSettings outer) { return new ImgVerSupplier(outer); }

    @Override
    public String get() {
        return PortalSettings.imgVer(outer);
    }
}
