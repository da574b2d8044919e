package com.telvovia.stbemu.settings;

import com.b.a.a.f_2;
import com.telvovia.stbemu.portal.mag.device.ButtonNames;

final class ImageDescSupplier implements f_2<String> {
    private final ButtonNames device;

    private ImageDescSupplier(ButtonNames device) {
        this.device = device;
    }

    public static f_2<String> of(ButtonNames device) { return new ImageDescSupplier(device); }

    @Override
    public String b() {
        return device.getImageDescription();
    }
}
