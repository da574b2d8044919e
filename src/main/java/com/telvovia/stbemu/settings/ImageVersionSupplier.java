package com.telvovia.stbemu.settings;

import com.b.a.a.f_2;
import com.telvovia.stbemu.portal.mag.device.ButtonNames;

final class ImageVersionSupplier implements f_2<String> {
    private final ButtonNames device;

    private ImageVersionSupplier(ButtonNames device) {
        this.device = device;
    }

    public static f_2<String> of(ButtonNames device) { return new ImageVersionSupplier(device); }

    @Override
    public String b() {
        return device.getImageVersion();
    }
}
