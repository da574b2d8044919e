package com.telvovia.stbemu.gui.menu;

import com.annimon.stream.function.Predicate;
import java.util.Map;

/**
 * Matches entries whose value, the menu id, equals the given id. The Integer is unboxed, so equal
 * values match even when they are different objects.
 */
final class AspectRatioEntryPredicate implements Predicate {
    private final int aspectRatioId;

    private AspectRatioEntryPredicate(int aspectRatioId) {
        this.aspectRatioId = aspectRatioId;
    }

    public static Predicate create(int aspectRatioId) {
        return new AspectRatioEntryPredicate(aspectRatioId);
    }

    @Override
    public boolean test(Object o) {
        @SuppressWarnings("unchecked") Map.Entry<Integer, Integer> entry = (Map.Entry<Integer, Integer>) o;

        return entry.getValue() == aspectRatioId;
    }
}
