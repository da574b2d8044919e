package com.telvovia.stbemu.gui.menu;

import java.util.Map;

/**
 * Stateless, so one shared instance serves every caller. It returns the entry key, which is the
 * mode code.
 */
final class EntryKeyFunction implements com.b.a.a.c_2 {
    private static final EntryKeyFunction INSTANCE = new EntryKeyFunction();

    private EntryKeyFunction() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        @SuppressWarnings("unchecked") Map.Entry<Integer, Integer> entry = (Map.Entry<Integer, Integer>) o;

        return entry.getKey();
    }
}
