package com.telvovia.stbemu.security;

final class ValidStringPredicate implements com.b.a.a.e_2 {

    private static final ValidStringPredicate INSTANCE = new ValidStringPredicate();

    private ValidStringPredicate() {
        // no-op
    }

    public static com.b.a.a.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object input) {
        // The result comes straight from isValidSignature; a non-String argument throws
        // ClassCastException first.
        return SignatureUtils.isValidSignature((String) input);
    }
}
