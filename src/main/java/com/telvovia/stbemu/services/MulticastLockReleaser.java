package com.telvovia.stbemu.services;

import android.net.wifi.WifiManager;
import android.util.Log;

final class MulticastLockReleaser implements b.b.d.a_2 {

    private final WifiManager.MulticastLock lock;

    private MulticastLockReleaser(WifiManager.MulticastLock lock) {
        this.lock = lock;
    }

    public static b.b.d.a_2 create(WifiManager.MulticastLock lock) {
        return new MulticastLockReleaser(lock);
    }

    @Override
    public void a() throws Exception {
        Log.d(RemoteControlService.LOG_TAG, "Stopping remote control service");

        // Checked first because releasing a lock that is not held throws, for example when
        // acquiring never ran.
        if (lock.isHeld()) {
            lock.release();
        }
        Log.d(RemoteControlService.LOG_TAG, "Lock released");
    }
}
