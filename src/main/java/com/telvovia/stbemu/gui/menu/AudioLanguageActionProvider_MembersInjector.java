/*
 * Fills the playerManager field of an AudioLanguageActionProvider from a Dagger Provider. create
 * builds the injector, and each injectMembers call invokes get() on the provider once and stores
 * the result in the target.
 */
package com.telvovia.stbemu.gui.menu;

import com.telvovia.stbemu.player.core.PlayerManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AudioLanguageActionProvider_MembersInjector implements MembersInjector<AudioLanguageActionProvider> {

    private final Provider<PlayerManager> playerManagerProvider;

    public AudioLanguageActionProvider_MembersInjector(Provider<PlayerManager> playerManagerProvider) {
        // The assert checks only when Java assertions are enabled. Otherwise a null provider is
        // stored anyway and fails with NullPointerException at get() during injectMembers.
        assert playerManagerProvider != null;
        this.playerManagerProvider = playerManagerProvider;
    }

    public static MembersInjector<AudioLanguageActionProvider> create(
            Provider<PlayerManager> playerManagerProvider) {
        return new AudioLanguageActionProvider_MembersInjector(playerManagerProvider);
    }

    @Override
    public void injectMembers(AudioLanguageActionProvider instance) {
        // Checked before playerManagerProvider is touched, so a null target never reaches the provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.playerManager = playerManagerProvider.get();
    }
}
