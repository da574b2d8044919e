package com.telvovia.stbemu.services;

import java.net.Inet4Address;
import java.net.InetAddress;

final class Ipv4NonLinkLocalFilter implements com.b.a.a.e_2 {

    private static final Ipv4NonLinkLocalFilter INSTANCE = new Ipv4NonLinkLocalFilter();

    private Ipv4NonLinkLocalFilter() {}

    public static com.b.a.a.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object o) {
        InetAddress address = (InetAddress) o;
        return !address.isLinkLocalAddress() && address instanceof Inet4Address;
    }
}
