package com.telvovia.stbemu.services;

import b.b.i_2;

import java.net.NetworkInterface;

/**
 * Opens the listener socket on the interface given at creation, through openInterfaceSocket.
 */
final class InterfaceSocketSubscriber implements b.b.j {

    private final NetworkInterface networkInterface;

    private InterfaceSocketSubscriber(NetworkInterface networkInterface) {
        this.networkInterface = networkInterface;
    }

    public static b.b.j create(NetworkInterface networkInterface) {
        return new InterfaceSocketSubscriber(networkInterface);
    }

    @Override
    public void a(i_2 emitter) throws Exception {
        RemoteControlService.openInterfaceSocket(networkInterface, emitter);
    }
}
