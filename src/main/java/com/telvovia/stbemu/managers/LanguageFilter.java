package com.telvovia.stbemu.managers;

import com.b.a.a.e_2;

final class LanguageFilter implements e_2 {
    private final String language;

    private LanguageFilter(String language) {
        this.language = language;
    }

    public static e_2 create(String language) {
        return new LanguageFilter(language);
    }

    @Override()
    public boolean a(Object candidate) {
        return AppUpdater.matchesLanguage(language, (String) candidate);
    }
}
