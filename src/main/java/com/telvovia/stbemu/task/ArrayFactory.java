/*
 * Array constructor for Stream.toArray in JSON_getServerListSync, so the result is a real
 * DeviceInfo array and the cast there succeeds.
 */
package com.telvovia.stbemu.task;

import com.annimon.stream.function.IntFunction;

final class ArrayFactory implements IntFunction {

    private static final ArrayFactory INSTANCE = new ArrayFactory();

    private ArrayFactory() {
    }

    public static IntFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(int size) {
        return new UpnpBridge.DeviceInfo[size];
    }
}
