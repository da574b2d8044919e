/*
 * Supplier that reads the update URL from the StbDevice captured by of(). It calls getUpdateUrl
 * afresh on each get(), so the answer comes from that device object every time.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.portal.mag.device.StbDevice;

final class UpdateUrlSupplier implements Supplier<String> {
    private final StbDevice device;

    private UpdateUrlSupplier(StbDevice device) {
        this.device = device;
    }

    public static Supplier<String> of(StbDevice device) { return new UpdateUrlSupplier(device); }

    @Override
    public String get() {
        return device.getUpdateUrl();
    }
}
