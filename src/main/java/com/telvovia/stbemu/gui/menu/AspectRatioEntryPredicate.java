package com.telvovia.stbemu.gui.menu;

import java.util.Map;

/**
 * Matches entries whose value, the menu id, equals the given id. The Integer is unboxed, so equal
 * values match even when they are different objects.
 */
final class AspectRatioEntryPredicate implements com.b.a.a.e_2 {
    private final int aspectRatioId;

    private AspectRatioEntryPredicate(int aspectRatioId) {
        this.aspectRatioId = aspectRatioId;
    }

    public static com.b.a.a.e_2 create(int aspectRatioId) {
        return new AspectRatioEntryPredicate(aspectRatioId);
    }

    @Override
    public boolean a(Object o) {
        @SuppressWarnings("unchecked") Map.Entry<Integer, Integer> entry = (Map.Entry<Integer, Integer>) o;

        return entry.getValue() == aspectRatioId;
    }
}
