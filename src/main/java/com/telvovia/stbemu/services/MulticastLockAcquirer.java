/*
 * Consumer run by doOnSubscribe in startService: it takes the Wi-Fi multicast lock it was built
 * with when the pipeline is subscribed, and MulticastLockReleaser frees that same lock.
 */
package com.telvovia.stbemu.services;

import android.net.wifi.WifiManager;
import android.util.Log;
import io.reactivex.functions.Consumer;

final class MulticastLockAcquirer implements Consumer {

    private final WifiManager.MulticastLock lock;

    private MulticastLockAcquirer(WifiManager.MulticastLock lock) {
        this.lock = lock;
    }

    public static Consumer create(WifiManager.MulticastLock lock) {
        return new MulticastLockAcquirer(lock);
    }

    @Override
    public void accept(Object o) throws Exception {
        Log.d(RemoteControlService.LOG_TAG, "Starting remote control service");
        // Without this lock Wi-Fi may drop incoming multicast packets, so the listeners would miss
        // group traffic.
        lock.acquire();
        Log.d(RemoteControlService.LOG_TAG, "Lock acquired");
    }
}
