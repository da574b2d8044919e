/*
 * Maps a NetworkInterface to the Enumeration of its InetAddresses, the first step of
 * openInterfaceSocket's address search; the single instance holds no state.
 */
package com.telvovia.stbemu.services;

import com.annimon.stream.function.Function;
import java.net.NetworkInterface;

final class InterfaceAddressesFunction implements Function {

    private static final InterfaceAddressesFunction INSTANCE = new InterfaceAddressesFunction();

    private InterfaceAddressesFunction() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((NetworkInterface) o).getInetAddresses();
    }
}
