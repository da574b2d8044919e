/*
 * Action run from doFinally in startService; it releases the multicast lock that
 * MulticastLockAcquirer took once the pipeline completes, fails or is disposed.
 */
package com.telvovia.stbemu.services;

import android.net.wifi.WifiManager;
import android.util.Log;
import io.reactivex.functions.Action;

final class MulticastLockReleaser implements Action {

    private final WifiManager.MulticastLock lock;

    private MulticastLockReleaser(WifiManager.MulticastLock lock) {
        this.lock = lock;
    }

    public static Action create(WifiManager.MulticastLock lock) {
        return new MulticastLockReleaser(lock);
    }

    @Override
    public void run() throws Exception {
        Log.d(RemoteControlService.LOG_TAG, "Stopping remote control service");

        // The isHeld check keeps release from throwing when the lock was never taken or is already
        // freed.
        if (lock.isHeld()) {
            lock.release();
        }
        Log.d(RemoteControlService.LOG_TAG, "Lock released");
    }
}
