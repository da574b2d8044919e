package com.telvovia.stbemu.settings;

import com.b.a.a.f_2;
import com.telvovia.stbemu.portal.mag.device.ButtonNames;

final class ImageDescriptionSupplier implements f_2<String> {
    private final ButtonNames device;

    private ImageDescriptionSupplier(ButtonNames device) {
        this.device = device;
    }

    public static f_2<String> of(ButtonNames device) { return new ImageDescriptionSupplier(device); }

    @Override
    public String b() {
        return device.getImageDescription();
    }
}
