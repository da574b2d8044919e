/*
 * Stream filter that keeps a table entry whose value, a menu item id, equals the id given at
 * creation. This finds the aspect ratio mode behind one menu item.
 */
package com.telvovia.stbemu.gui.menu;

import com.annimon.stream.function.Predicate;
import java.util.Map;

final class AspectRatioEntryPredicate implements Predicate {
    private final int menuId;

    private AspectRatioEntryPredicate(int menuId) {
        this.menuId = menuId;
    }

    public static Predicate create(int menuId) {
        return new AspectRatioEntryPredicate(menuId);
    }

    @Override
    public boolean test(Object o) {
        @SuppressWarnings("unchecked") Map.Entry<Integer, Integer> entry = (Map.Entry<Integer, Integer>) o;

        return entry.getValue() == menuId;
    }
}
