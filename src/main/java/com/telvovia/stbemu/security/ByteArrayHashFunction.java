package com.telvovia.stbemu.security;

final class ByteArrayHashFunction implements com.b.a.a.c_2 {

    private static final ByteArrayHashFunction INSTANCE = new ByteArrayHashFunction();

    private ByteArrayHashFunction() {
        // no-op
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object from) {
        // Input must be a byte array, such as SignatureBytesFunction output, or ClassCastException
        // follows.
        return SignatureUtils.hashBytes((byte[]) from);
    }
}
