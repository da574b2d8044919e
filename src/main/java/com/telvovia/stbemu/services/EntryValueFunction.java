/*
 * Maps each Map.Entry to its value as one shared stateless instance; scheduleAll uses it to turn
 * the task map's entries into per-profile task sets.
 */
package com.telvovia.stbemu.services;

import com.annimon.stream.function.Function;
import java.util.Map;

final class EntryValueFunction implements Function {

    private static final EntryValueFunction INSTANCE = new EntryValueFunction();

    private EntryValueFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((Map.Entry)o).getValue();
    }
}
