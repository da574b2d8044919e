/*
 * Predicate that passes every non-null object; scheduleAll uses it to drop null entries from the
 * restored task sets before they reach the executor.
 */
package com.telvovia.stbemu.services;

import com.annimon.stream.function.Predicate;

final class NonNullTaskPredicate implements Predicate {

    private static final NonNullTaskPredicate INSTANCE = new NonNullTaskPredicate();

    private NonNullTaskPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) {
        return o != null;
    }
}
