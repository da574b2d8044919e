package com.telvovia.stbemu.settings;

import com.b.a.a.f_2;
import com.telvovia.stbemu.portal.mag.device.ButtonNames;

final class RdirModelSupplier implements f_2<String> {
    private final ButtonNames device;

    private RdirModelSupplier(ButtonNames device) {
        this.device = device;
    }

    public static f_2<String> of(ButtonNames device) { return new RdirModelSupplier(device); }

    @Override
    public String b() {
        return device.getModelName();
    }
}
