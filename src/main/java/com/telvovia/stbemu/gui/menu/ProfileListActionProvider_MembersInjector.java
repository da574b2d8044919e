package com.telvovia.stbemu.gui.menu;

import com.telvovia.stbemu.database.DaoSession;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Provider names do not match field names. Go by the assignments below: databaseProvider to dao,
 * contextProvider to settings, preferencesProvider to profileManager, playerProvider to
 * profileSession.
 */
public final class ProfileListActionProvider_MembersInjector implements MembersInjector<ProfileListActionProvider> {

    private final Provider<DaoSession> databaseProvider;

    private final Provider<com.telvovia.stbemu.security.AppSetup> contextProvider;

    private final Provider<com.telvovia.stbemu.storage.AppSettings2> preferencesProvider;

    private final Provider<com.telvovia.stbemu.playback.control.PlaybackTracker> playerProvider;

    public ProfileListActionProvider_MembersInjector(Provider<DaoSession> databaseProvider, Provider<com.telvovia.stbemu.security.AppSetup> contextProvider, Provider<com.telvovia.stbemu.storage.AppSettings2> preferencesProvider, Provider<com.telvovia.stbemu.playback.control.PlaybackTracker> playerProvider) {
        // These asserts only run with assertions enabled. Otherwise a null provider fails on first
        // use.
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert playerProvider != null;
        this.playerProvider = playerProvider;
    }

    public static MembersInjector<ProfileListActionProvider> create(Provider<DaoSession> databaseProvider, Provider<com.telvovia.stbemu.security.AppSetup> contextProvider, Provider<com.telvovia.stbemu.storage.AppSettings2> preferencesProvider, Provider<com.telvovia.stbemu.playback.control.PlaybackTracker> playerProvider) {
        return new ProfileListActionProvider_MembersInjector(databaseProvider, contextProvider, preferencesProvider, playerProvider);
    }

    @Override
    public void injectMembers(ProfileListActionProvider instance) {
        // Thrown before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigned in order. If a later provider throws, the fields already assigned keep their
        // new values.
        instance.dao = databaseProvider.get();
        instance.settings = contextProvider.get();
        instance.profileManager = preferencesProvider.get();
        instance.profileSession = playerProvider.get();
    }
}
