/*
 * Singleton Function that wraps a List in an annimon Stream. Input that is not a List throws
 * ClassCastException.
 */
package com.telvovia.stbemu.managers;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import java.util.List;

final class ListStreamMapper implements Function {
    private static final ListStreamMapper INSTANCE = new ListStreamMapper();

    private ListStreamMapper() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object apply(Object list) {
        return Stream.of((List) list);
    }
}
