/*
 * Per-search predicate that passes a Device only when its UDN identifier string equals udn
 * exactly. A null udn matches no device, because String.equals(null) returns false.
 */
package com.telvovia.stbemu.task;

import io.reactivex.functions.Predicate;
import org.fourthline.cling.model.meta.Device;

final class DeviceUdnFilter implements Predicate {

    private final String udn;

    private DeviceUdnFilter(String udn) {
        this.udn = udn;
    }

    public static Predicate create(String udn) {
        return new DeviceUdnFilter(udn);
    }

    @Override
    public boolean test(Object object) throws Exception {
        return ((Device) object).getIdentity().getUdn().getIdentifierString().equals(udn);
    }
}
