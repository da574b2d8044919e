package com.telvovia.stbemu.settings;

import com.b.a.a.f_2;
import com.telvovia.stbemu.portal.mag.device.ButtonNames;

final class RdirImageDateSupplier implements f_2<String> {
    private final ButtonNames device;

    private RdirImageDateSupplier(ButtonNames device) {
        this.device = device;
    }

    public static f_2<String> of(ButtonNames device) { return new RdirImageDateSupplier(device); }

    @Override
    public String b() {
        return device.getImageDate();
    }
}
