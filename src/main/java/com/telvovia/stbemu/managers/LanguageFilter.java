/*
 * Stream predicate bound to one language. Each candidate string is tested against that language by
 * AppUpdater.matchesLanguage, whose rule alone decides the result.
 */
package com.telvovia.stbemu.managers;

import com.annimon.stream.function.Predicate;

final class LanguageFilter implements Predicate {
    private final String language;

    private LanguageFilter(String language) {
        this.language = language;
    }

    public static Predicate create(String language) {
        return new LanguageFilter(language);
    }

    @Override()
    public boolean test(Object candidate) {
        return AppUpdater.matchesLanguage(language, (String) candidate);
    }
}
