package com.telvovia.stbemu.gui.menu;

import com.telvovia.stbemu.player.core.PlayerManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AudioLanguageActionProvider_MembersInjector implements MembersInjector<AudioLanguageActionProvider> {

    private final Provider<PlayerManager> settingsProvider;

    public AudioLanguageActionProvider_MembersInjector(Provider<PlayerManager> settingsProvider) {
        // The assert only runs when assertions are enabled. Otherwise a null provider is stored
        // and fails later, at injection.
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<AudioLanguageActionProvider> create(
            Provider<PlayerManager> settingsProvider) {
        return new AudioLanguageActionProvider_MembersInjector(settingsProvider);
    }

    @Override
    public void injectMembers(AudioLanguageActionProvider instance) {
        // Checked before settingsProvider is touched, so a null target never reaches the provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.playerManager = settingsProvider.get();
    }
}
