/*
 * Stateless singleton function that casts its input to a byte array and returns the result of
 * SignatureUtils.hashBytes, so stream map steps can reuse one shared instance.
 */
package com.telvovia.stbemu.security;

import com.annimon.stream.function.Function;

final class ByteArrayHashFunction implements Function {

    private static final ByteArrayHashFunction INSTANCE = new ByteArrayHashFunction();

    private ByteArrayHashFunction() {
        // no-op
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object from) {
        // A non-byte-array input fails here with ClassCastException, while null passes the cast
        // unchanged.
        return SignatureUtils.hashBytes((byte[]) from);
    }
}
