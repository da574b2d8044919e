/*
 * Singleton predicate used by startService to pick which network interfaces get probed, matching
 * on the interface name only.
 */
package com.telvovia.stbemu.services;

import io.reactivex.functions.Predicate;
import java.net.NetworkInterface;

final class EthWlanInterfaceFilter implements Predicate {

    private static final EthWlanInterfaceFilter INSTANCE = new EthWlanInterfaceFilter();

    private EthWlanInterfaceFilter() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) throws Exception {
        // Keep only Ethernet and Wi-Fi interfaces.
        final NetworkInterface networkInterface = (NetworkInterface) o;
        // Prefix match only, so eth0 and wlan1 pass while lo or rmnet0 are dropped; an argument
        // that is not a NetworkInterface fails the cast.
        return (networkInterface.getName().startsWith("eth") || networkInterface.getName().startsWith("wlan"));
    }
}
