/*
 * Supplies an Observable's subscribe step for one network interface. Each subscription calls
 * RemoteControlService.openInterfaceSocket with the stored interface and that subscriber's
 * emitter.
 */
package com.telvovia.stbemu.services;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import java.net.NetworkInterface;

/**
 * Opens the listener socket on the interface given at creation, through openInterfaceSocket.
 */
final class InterfaceSocketSubscriber implements ObservableOnSubscribe {

    /**
     * Set at creation; the same interface serves every subscription.
     */
    private final NetworkInterface networkInterface;

    private InterfaceSocketSubscriber(NetworkInterface networkInterface) {
        this.networkInterface = networkInterface;
    }

    public static ObservableOnSubscribe create(NetworkInterface networkInterface) {
        return new InterfaceSocketSubscriber(networkInterface);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        RemoteControlService.openInterfaceSocket(networkInterface, emitter);
    }
}
