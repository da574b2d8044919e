package com.telvovia.stbemu.gui.menu;

import com.telvovia.stbemu.player.core.PlayerManager;

/**
 * Fills playerManager and settings on an already built MediaPlayerActionProvider, each from its
 * own provider.
 */
public final class MediaPlayerActionProvider_MembersInjector implements a.a_2<MediaPlayerActionProvider> {

    private final javax.a.a_2<PlayerManager> playerManagerProvider;

    private final javax.a.a_2<com.telvovia.stbemu.security.AppSetup> settingsProvider;

    public MediaPlayerActionProvider_MembersInjector(javax.a.a_2<PlayerManager> playerManagerProvider, javax.a.a_2<com.telvovia.stbemu.security.AppSetup> settingsProvider) {
        assert playerManagerProvider != null;
        this.playerManagerProvider = playerManagerProvider;
        // Asserts fire only when assertions are enabled. In normal runs a null provider is stored
        // and fails at injection.
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static a.a_2<MediaPlayerActionProvider> create(javax.a.a_2<PlayerManager> playerManagerProvider, javax.a.a_2<com.telvovia.stbemu.security.AppSetup> settingsProvider) {
        return new MediaPlayerActionProvider_MembersInjector(playerManagerProvider, settingsProvider);
    }

    @Override
    public void a(MediaPlayerActionProvider instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // playerManager is assigned before settings. If the second provider throws, playerManager
        // stays set.
        instance.playerManager = playerManagerProvider.b();
        instance.settings = settingsProvider.b();
    }
}
