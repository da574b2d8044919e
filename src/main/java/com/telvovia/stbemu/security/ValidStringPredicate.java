/*
 * Stateless singleton predicate that casts its input to String and delegates the decision entirely
 * to SignatureUtils.isValidSignature.
 */
package com.telvovia.stbemu.security;

import com.annimon.stream.function.Predicate;

final class ValidStringPredicate implements Predicate {

    private static final ValidStringPredicate INSTANCE = new ValidStringPredicate();

    private ValidStringPredicate() {
        // no-op
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object input) {
        // A non-String input throws ClassCastException rather than returning false.
        return SignatureUtils.isValidSignature((String) input);
    }
}
