package com.telvovia.stbemu.gui.menu;

import com.telvovia.stbemu.player.core.PlayerManager;

public final class SubtitleLanguageActionProvider_MembersInjector implements a.a_2<SubtitleLanguageActionProvider> {

    private final javax.a.a_2<PlayerManager> settingsProvider;

    public SubtitleLanguageActionProvider_MembersInjector(javax.a.a_2<PlayerManager> settingsProvider) {
        // The assert only runs when assertions are enabled. Otherwise a null provider is stored
        // and fails later, at injection.
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static a.a_2<SubtitleLanguageActionProvider> create(
            javax.a.a_2<PlayerManager> settingsProvider) {
        return new SubtitleLanguageActionProvider_MembersInjector(settingsProvider);
    }

    @Override
    public void a(SubtitleLanguageActionProvider instance) {
        // Checked before settingsProvider is touched, so a null target never reaches the provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.playerManager = settingsProvider.b();
    }
}
