package com.telvovia.stbemu.settings;

import com.b.a.a.f_2;
import com.telvovia.stbemu.portal.mag.device.ButtonNames;

final class ModelExtSupplier implements f_2<String> {
    private final ButtonNames device;

    private ModelExtSupplier(ButtonNames device) {
        this.device = device;
    }

    public static f_2<String> of(ButtonNames device) { return new ModelExtSupplier(device); }

    @Override
    public String b() {
        return device.getModelExt();
    }
}
