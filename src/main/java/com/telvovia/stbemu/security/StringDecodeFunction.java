/*
 * Stateless singleton function that casts its input to String and returns whatever
 * org.apache.a.c.e_2.a returns for it.
 */
package com.telvovia.stbemu.security;

import com.annimon.stream.function.Function;

final class StringDecodeFunction implements Function {

    private static final StringDecodeFunction INSTANCE = new StringDecodeFunction();

    private StringDecodeFunction() {
        // no-op
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object from) {
        // A non-String input fails with ClassCastException before the call.
        return org.apache.a.c.e_2.a((String) from);
    }
}
