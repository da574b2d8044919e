package com.telvovia.stbemu.settings;

import com.b.a.a.f_2;
import com.telvovia.stbemu.portal.mag.device.StbModel;

final class RdirVideoModeSupplier implements f_2<String> {
    private final StbModel boxModel;

    private RdirVideoModeSupplier(StbModel boxModel) {
        this.boxModel = boxModel;
    }

    public static f_2<String> of(StbModel boxModel) { return new RdirVideoModeSupplier(boxModel); }

    @Override
    public String b() {
        return boxModel.getVideoMode();
    }
}
