/*
 * Sets playerManager and settings on a MediaPlayerActionProvider from two Dagger Providers. create
 * wraps the constructor, and injectMembers calls get() once on each provider per call, filling
 * playerManager first and settings second.
 */
package com.telvovia.stbemu.gui.menu;

import com.telvovia.stbemu.player.core.PlayerManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MediaPlayerActionProvider_MembersInjector implements MembersInjector<MediaPlayerActionProvider> {

    private final Provider<PlayerManager> playerManagerProvider;

    private final Provider<com.telvovia.stbemu.security.AppSetup> settingsProvider;

    public MediaPlayerActionProvider_MembersInjector(Provider<PlayerManager> playerManagerProvider, Provider<com.telvovia.stbemu.security.AppSetup> settingsProvider) {
        // These asserts check only when assertions are enabled. Without them a null provider is
        // kept and fails at get() during injection.
        assert playerManagerProvider != null;
        this.playerManagerProvider = playerManagerProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<MediaPlayerActionProvider> create(Provider<PlayerManager> playerManagerProvider, Provider<com.telvovia.stbemu.security.AppSetup> settingsProvider) {
        return new MediaPlayerActionProvider_MembersInjector(playerManagerProvider, settingsProvider);
    }

    @Override
    public void injectMembers(MediaPlayerActionProvider instance) {
        // The check runs before either provider is queried, so a null target causes no get()
        // calls.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.playerManager = playerManagerProvider.get();
        instance.settings = settingsProvider.get();
    }
}
