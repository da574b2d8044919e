/*
 * Accepts only IPv4 addresses that are not link-local; openInterfaceSocket uses it to choose the
 * address a listener gets.
 */
package com.telvovia.stbemu.services;

import com.annimon.stream.function.Predicate;
import java.net.Inet4Address;
import java.net.InetAddress;

final class Ipv4NonLinkLocalFilter implements Predicate {

    private static final Ipv4NonLinkLocalFilter INSTANCE = new Ipv4NonLinkLocalFilter();

    private Ipv4NonLinkLocalFilter() {}

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) {
        InetAddress address = (InetAddress) o;
        return !address.isLinkLocalAddress() && address instanceof Inet4Address;
    }
}
