/*
 * Passes any non-null object; queryAudioTracks applies it to the player before mapping it to a
 * track list.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Predicate;

final class HasPlayerPredicate implements Predicate {
    static private final HasPlayerPredicate instance = new HasPlayerPredicate();

    private HasPlayerPredicate() {
    }

    static public Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object target) {
        return target != null;
    }
}
