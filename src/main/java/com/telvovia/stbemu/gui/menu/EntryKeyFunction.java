/*
 * Shared, stateless stream mapping that turns a map entry into its key. The aspect ratio menu uses
 * it to get a matched entry's mode number.
 */
package com.telvovia.stbemu.gui.menu;

import com.annimon.stream.function.Function;
import java.util.Map;

final class EntryKeyFunction implements Function {
    private static final EntryKeyFunction INSTANCE = new EntryKeyFunction();

    private EntryKeyFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        @SuppressWarnings("unchecked") Map.Entry<Integer, Integer> entry = (Map.Entry<Integer, Integer>) o;

        return entry.getKey();
    }
}
