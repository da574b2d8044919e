/*
 * Stateless singleton predicate that casts its input to String and delegates the yes-or-no
 * decision entirely to SignatureUtils.isSafeString.
 */
package com.telvovia.stbemu.security;

import com.annimon.stream.function.Predicate;

final class SafeStringPredicate implements Predicate {

    private static final SafeStringPredicate INSTANCE = new SafeStringPredicate();

    private SafeStringPredicate() {
        // no-op
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object input) {
        // A non-String input throws ClassCastException rather than returning false.
        return SignatureUtils.isSafeString((String) input);
    }
}
