package com.telvovia.stbemu.services;

import java.net.NetworkInterface;

final class EthWlanInterfaceFilter implements b.b.d.h {

    private static final EthWlanInterfaceFilter INSTANCE = new EthWlanInterfaceFilter();

    private EthWlanInterfaceFilter() {
    }

    public static b.b.d.h getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object o) throws Exception {
        // Keep only Ethernet and Wi-Fi interfaces.
        final NetworkInterface i = (NetworkInterface) o;
        // Matches by name prefix only, so eth0 and wlan1 pass while lo and p2p0 do not.
        return (i.getName().startsWith("eth") || i.getName().startsWith("wlan"));
    }
}
