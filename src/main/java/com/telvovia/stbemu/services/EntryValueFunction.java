package com.telvovia.stbemu.services;

import java.util.Map;

/**
 * Maps a map entry to its value, here each profile's task set.
 */
final class EntryValueFunction implements com.b.a.a.c_2 {

    private static final EntryValueFunction INSTANCE = new EntryValueFunction();

    private EntryValueFunction() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return ((Map.Entry)o).getValue();
    }
}
