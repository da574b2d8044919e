package com.telvovia.stbemu.services;

import java.net.NetworkInterface;

/**
 * Maps an interface to all its addresses as an Enumeration; the address family is filtered later.
 */
final class InterfaceAddressesFunction implements com.b.a.a.c_2 {

    private static final InterfaceAddressesFunction INSTANCE = new InterfaceAddressesFunction();

    private InterfaceAddressesFunction() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return ((NetworkInterface) o).getInetAddresses();
    }
}
