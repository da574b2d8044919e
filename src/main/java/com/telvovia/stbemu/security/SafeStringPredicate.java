package com.telvovia.stbemu.security;

final class SafeStringPredicate implements com.b.a.a.e_2 {

    private static final SafeStringPredicate INSTANCE = new SafeStringPredicate();

    private SafeStringPredicate() {
        // no-op
    }

    public static com.b.a.a.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object input) {
        // Non-String input throws ClassCastException; null passes through to isSafeString
        // unchanged.
        return SignatureUtils.isSafeString((String) input);
    }
}
