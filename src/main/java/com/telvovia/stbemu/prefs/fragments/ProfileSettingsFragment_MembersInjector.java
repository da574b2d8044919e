/*
 * Fills a ProfileSettingsFragment's settings, playerManager and database fields from three
 * providers. create builds the injector once; each injectMembers call then asks every provider for
 * a value and assigns it straight to the fragment's fields, so those fields must be reachable from
 * this package and of matching types.
 */
package com.telvovia.stbemu.prefs.fragments;

import com.telvovia.stbemu.player.core.PlayerManager;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.storage.AppSettings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileSettingsFragment_MembersInjector implements MembersInjector<ProfileSettingsFragment> {
    private final Provider<AppSetup> settingsProvider;

    private final Provider<PlayerManager> playerManagerProvider;

    private final Provider<AppSettings2> databaseProvider;

    /**
     * Private, so instances are made only through create.
     */
    private ProfileSettingsFragment_MembersInjector(Provider<AppSetup> settingsProvider,
            Provider<PlayerManager> playerManagerProvider, Provider<AppSettings2> databaseProvider) {
        this.settingsProvider = settingsProvider;
        this.playerManagerProvider = playerManagerProvider;
        this.databaseProvider = databaseProvider;
    }

    public static MembersInjector<ProfileSettingsFragment> create(Provider<AppSetup> settingsProvider,
            Provider<PlayerManager> playerManagerProvider, Provider<AppSettings2> databaseProvider) {
        return new ProfileSettingsFragment_MembersInjector(settingsProvider, playerManagerProvider, databaseProvider);
    }

    /**
     * Assigns settings, then the player manager, then the database. A null instance fails with a
     * NullPointerException on the first assignment.
     */
    @Override
    public void injectMembers(ProfileSettingsFragment instance) {
        // Each provider's get() runs once per injection; whether the fragment shares that object
        // with others depends on how the provider is bound.
        instance.settings = settingsProvider.get();
        instance.playerManager = playerManagerProvider.get();
        instance.database = databaseProvider.get();
    }
}
