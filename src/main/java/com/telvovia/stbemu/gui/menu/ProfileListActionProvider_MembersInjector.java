/*
 * Dagger MembersInjector for ProfileListActionProvider. create returns a new injector over four
 * providers, and injectMembers assigns the target's fields in a fixed order: dao, settings,
 * profileManager, then profileSession. Each injectMembers call invokes get() once per field.
 */
package com.telvovia.stbemu.gui.menu;

import com.telvovia.stbemu.database.DaoSession;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills dao, settings, profileManager and profileSession, each from the provider of the same name.
 */
public final class ProfileListActionProvider_MembersInjector implements MembersInjector<ProfileListActionProvider> {

    private final Provider<DaoSession> daoProvider;

    private final Provider<com.telvovia.stbemu.security.AppSetup> settingsProvider;

    /**
     * Supplies an AppSettings2 value, which is assigned to the target's profileManager field.
     */
    private final Provider<com.telvovia.stbemu.storage.AppSettings2> profileManagerProvider;

    /**
     * Supplies a PlaybackTracker, which is assigned to the target's profileSession field.
     */
    private final Provider<com.telvovia.stbemu.playback.control.PlaybackTracker> profileSessionProvider;

    public ProfileListActionProvider_MembersInjector(Provider<DaoSession> daoProvider, Provider<com.telvovia.stbemu.security.AppSetup> settingsProvider, Provider<com.telvovia.stbemu.storage.AppSettings2> profileManagerProvider, Provider<com.telvovia.stbemu.playback.control.PlaybackTracker> profileSessionProvider) {
        // Each assert checks only when assertions are enabled. Otherwise a null provider is stored
        // and shows up as NullPointerException when injectMembers calls get().
        assert daoProvider != null;
        this.daoProvider = daoProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert profileManagerProvider != null;
        this.profileManagerProvider = profileManagerProvider;
        assert profileSessionProvider != null;
        this.profileSessionProvider = profileSessionProvider;
    }

    public static MembersInjector<ProfileListActionProvider> create(Provider<DaoSession> daoProvider, Provider<com.telvovia.stbemu.security.AppSetup> settingsProvider, Provider<com.telvovia.stbemu.storage.AppSettings2> profileManagerProvider, Provider<com.telvovia.stbemu.playback.control.PlaybackTracker> profileSessionProvider) {
        return new ProfileListActionProvider_MembersInjector(daoProvider, settingsProvider, profileManagerProvider, profileSessionProvider);
    }

    @Override
    public void injectMembers(ProfileListActionProvider instance) {
        // Thrown before any provider is queried, so a null target leaves all four providers
        // untouched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dao = daoProvider.get();
        instance.settings = settingsProvider.get();
        instance.profileManager = profileManagerProvider.get();
        instance.profileSession = profileSessionProvider.get();
    }
}
