/*
 * Stateless singleton predicate that casts its input to String and delegates the decision entirely
 * to SignatureUtils.isTrustedHash.
 */
package com.telvovia.stbemu.security;

import com.annimon.stream.function.Predicate;

final class TrustedStringPredicate implements Predicate {

    private static final TrustedStringPredicate INSTANCE = new TrustedStringPredicate();

    private TrustedStringPredicate() {
        // no-op
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object input) {
        // A non-String input throws ClassCastException rather than returning false.
        return SignatureUtils.isTrustedHash((String) input);
    }
}
