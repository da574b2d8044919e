/*
 * Shared stateless step in JSON_getServerListSync that reads every device the given Registry holds
 * when it is called, so the list reflects discovery up to that moment.
 */
package com.telvovia.stbemu.task;

import com.annimon.stream.function.Function;
import org.fourthline.cling.registry.Registry;

final class DevicesFunction implements Function {

    private static final DevicesFunction INSTANCE = new DevicesFunction();

    private DevicesFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) {
        // Same registry lookup as DeviceListFunction, for Stream's Function interface.
        return ((Registry) object).getDevices();
    }
}
