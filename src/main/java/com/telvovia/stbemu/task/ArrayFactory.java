package com.telvovia.stbemu.task;

import com.b.a.a.d_2;

final class ArrayFactory implements d_2 {

    private static final ArrayFactory INSTANCE = new ArrayFactory();

    private ArrayFactory() {
    }

    public static d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(int size) {
        // A typed array, so the (DeviceInfo[]) cast in JSON_getServerListSync succeeds.
        return new UpnpBridge.DeviceInfo[size];
    }
}
