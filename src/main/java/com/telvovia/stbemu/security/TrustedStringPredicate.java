package com.telvovia.stbemu.security;

final class TrustedStringPredicate implements com.b.a.a.e_2 {

    /**
     * Stateless, so one shared instance serves every caller and getInstance never allocates.
     */
    private static final TrustedStringPredicate INSTANCE = new TrustedStringPredicate();

    private TrustedStringPredicate() {
        // no-op
    }

    public static com.b.a.a.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object input) {
        return SignatureUtils.isTrustedHash((String) input);
    }
}
