package com.telvovia.stbemu.security;

import android.content.pm.Signature;

final class SignatureBytesFunction implements com.b.a.a.c_2 {

    private static final SignatureBytesFunction INSTANCE = new SignatureBytesFunction();

    private SignatureBytesFunction() {
        // no-op
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object from) {
        // Casts without checking: a non-Signature input throws ClassCastException, and null throws
        // NullPointerException.
        return ((Signature) from).toByteArray();
    }
}
