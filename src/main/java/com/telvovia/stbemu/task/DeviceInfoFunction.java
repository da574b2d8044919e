/*
 * Shared stateless mapper that wraps each registry Device in a DeviceInfo holding its friendly
 * name and UDN string for the JSON server list.
 */
package com.telvovia.stbemu.task;

import com.annimon.stream.function.Function;
import org.fourthline.cling.model.meta.Device;

final class DeviceInfoFunction implements Function {

    private static final DeviceInfoFunction INSTANCE = new DeviceInfoFunction();

    private DeviceInfoFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) {
        return new UpnpBridge.DeviceInfo((Device) object);
    }
}
