/*
 * Stateless singleton function that turns an Android Signature into its raw bytes with
 * toByteArray, producing the byte array form that ByteArrayHashFunction accepts.
 */
package com.telvovia.stbemu.security;

import android.content.pm.Signature;
import com.annimon.stream.function.Function;

final class SignatureBytesFunction implements Function {

    private static final SignatureBytesFunction INSTANCE = new SignatureBytesFunction();

    private SignatureBytesFunction() {
        // no-op
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object from) {
        // Null input throws NullPointerException and any other type throws ClassCastException.
        return ((Signature) from).toByteArray();
    }
}
