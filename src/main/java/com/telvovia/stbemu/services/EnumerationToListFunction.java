/*
 * Turns an Enumeration into a List with Collections.list, so that openInterfaceSocket can flatten
 * an interface's addresses; one stateless instance is shared.
 */
package com.telvovia.stbemu.services;

import com.annimon.stream.function.Function;
import java.util.Collections;
import java.util.Enumeration;

final class EnumerationToListFunction implements Function {

    private static final EnumerationToListFunction INSTANCE = new EnumerationToListFunction();

    private EnumerationToListFunction() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return Collections.list((Enumeration<?>) o);
    }
}
