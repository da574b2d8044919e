/*
 * Shared stateless mapper in ServerSearchFunction's chain that turns the matching Device into the
 * Service array from findServices; the next step splits that array into single emissions.
 */
package com.telvovia.stbemu.task;

import io.reactivex.functions.Function;
import org.fourthline.cling.model.meta.Device;

final class DeviceServicesFunction implements Function {

    private static final DeviceServicesFunction INSTANCE = new DeviceServicesFunction();

    private DeviceServicesFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) {
        return ((Device) object).findServices();
    }
}
