/*
 * Single shared, stateless function that wraps a List argument in an annimon Stream. A non-List
 * argument throws ClassCastException at the cast.
 */
package com.telvovia.stbemu.gui.menu;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import java.util.List;

final class IterableFromListFunction implements Function {

    private static final IterableFromListFunction INSTANCE = new IterableFromListFunction();

    private IterableFromListFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return Stream.of((Iterable) (List) input);
    }
}
