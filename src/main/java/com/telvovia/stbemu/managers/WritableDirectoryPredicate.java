/*
 * Stateless singleton predicate used to filter candidate update directories: test casts its input
 * to File and accepts it only if it exists, is a directory and is writable.
 */
package com.telvovia.stbemu.managers;

import com.annimon.stream.function.Predicate;
import java.io.File;

final class WritableDirectoryPredicate implements Predicate {
    private static final WritableDirectoryPredicate INSTANCE = new
  WritableDirectoryPredicate();

    private WritableDirectoryPredicate() {}

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override()
    public boolean test(Object input) {
        return AppUpdater.isWritableDirectory((File) input);
    }
}
