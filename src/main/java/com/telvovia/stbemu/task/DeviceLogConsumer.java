/*
 * Shared stateless consumer that JSON_getServerListSync runs through peek, writing each registry
 * device to the debug log before it is converted.
 */
package com.telvovia.stbemu.task;

import com.annimon.stream.function.Consumer;
import timber.log.Timber;

final class DeviceLogConsumer implements Consumer {

    private static final DeviceLogConsumer INSTANCE = new DeviceLogConsumer();

    private DeviceLogConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object object) {
        Timber.d("device: %s", object);
    }
}
