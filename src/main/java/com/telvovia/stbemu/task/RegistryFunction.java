package com.telvovia.stbemu.task;

import com.annimon.stream.function.Function;
import org.fourthline.cling.android.AndroidUpnpService;

/**
 * Registry lookup for the Stream chain in JSON_getServerListSync; ServerSearchFunction reads the
 * registry directly.
 */
final class RegistryFunction implements Function {

    private static final RegistryFunction INSTANCE = new RegistryFunction();

    private RegistryFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) {
        return ((AndroidUpnpService) object).getRegistry();
    }
}
