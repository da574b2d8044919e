package com.telvovia.stbemu.gui.menu;

import com.telvovia.stbemu.database.DaoSession;

/**
 * Provider names do not match field names. Go by the assignments below: databaseProvider to dao,
 * contextProvider to settings, preferencesProvider to profileManager, playerProvider to
 * profileSession.
 */
public final class ProfileListActionProvider_MembersInjector implements a.a_2<ProfileListActionProvider> {

    private final javax.a.a_2<DaoSession> databaseProvider;

    private final javax.a.a_2<com.telvovia.stbemu.security.AppSetup> contextProvider;

    private final javax.a.a_2<com.telvovia.stbemu.storage.AppSettings2> preferencesProvider;

    private final javax.a.a_2<com.telvovia.stbemu.playback.control.PlaybackTracker> playerProvider;

    public ProfileListActionProvider_MembersInjector(javax.a.a_2<DaoSession> databaseProvider, javax.a.a_2<com.telvovia.stbemu.security.AppSetup> contextProvider, javax.a.a_2<com.telvovia.stbemu.storage.AppSettings2> preferencesProvider, javax.a.a_2<com.telvovia.stbemu.playback.control.PlaybackTracker> playerProvider) {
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

    public static a.a_2<ProfileListActionProvider> create(javax.a.a_2<DaoSession> databaseProvider, javax.a.a_2<com.telvovia.stbemu.security.AppSetup> contextProvider, javax.a.a_2<com.telvovia.stbemu.storage.AppSettings2> preferencesProvider, javax.a.a_2<com.telvovia.stbemu.playback.control.PlaybackTracker> playerProvider) {
        return new ProfileListActionProvider_MembersInjector(databaseProvider, contextProvider, preferencesProvider, playerProvider);
    }

    @Override
    public void a(ProfileListActionProvider instance) {
        // Thrown before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigned in order. If a later provider throws, the fields already assigned keep their
        // new values.
        instance.dao = databaseProvider.b();
        instance.settings = contextProvider.b();
        instance.profileManager = preferencesProvider.b();
        instance.profileSession = playerProvider.b();
    }
}
