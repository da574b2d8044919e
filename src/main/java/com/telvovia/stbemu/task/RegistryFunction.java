package com.telvovia.stbemu.task;

import com.b.a.a.c_2;

import org.fourthline.cling.android.AndroidUpnpService;

/**
 * Registry lookup for the c_2 chain in JSON_getServerListSync; ServerSearchFunction reads the
 * registry directly.
 */
final class RegistryFunction implements c_2 {

    private static final RegistryFunction INSTANCE = new RegistryFunction();

    private RegistryFunction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        return ((AndroidUpnpService) object).getRegistry();
    }
}
