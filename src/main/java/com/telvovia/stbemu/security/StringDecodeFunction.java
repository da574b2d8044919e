package com.telvovia.stbemu.security;

final class StringDecodeFunction implements com.b.a.a.c_2 {

    private static final StringDecodeFunction INSTANCE = new StringDecodeFunction();

    private StringDecodeFunction() {
        // no-op
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object from) {
        // Expects a String; null casts through, leaving its handling to the called decoder.
        return org.apache.a.c.e_2.a((String) from);
    }
}
