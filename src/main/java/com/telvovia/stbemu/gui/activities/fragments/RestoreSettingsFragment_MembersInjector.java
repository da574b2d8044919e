/*
 * Sets the two injected fields of a RestoreSettingsFragment from the given providers. Each
 * injectMembers call asks both providers for a value, and whether those values are shared depends
 * on each provider.
 */
package com.telvovia.stbemu.gui.activities.fragments;

import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.storage.AppSettings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestoreSettingsFragment_MembersInjector
        implements MembersInjector<RestoreSettingsFragment> {
    private final Provider<AppSetup> profileManagerProvider;

    private final Provider<AppSettings2> databaseProvider;

    public RestoreSettingsFragment_MembersInjector(
            Provider<AppSetup> profileManagerProvider,
            Provider<AppSettings2> databaseProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
        // detected only when injectMembers calls get on it.
        assert profileManagerProvider != null;
        this.profileManagerProvider = profileManagerProvider;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }

    public static MembersInjector<RestoreSettingsFragment> create(
            Provider<AppSetup> profileManagerProvider,
            Provider<AppSettings2> databaseProvider) {
        return new RestoreSettingsFragment_MembersInjector(profileManagerProvider, databaseProvider);
    }

    @Override
    public void injectMembers(RestoreSettingsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are written directly; this works because they are protected and this class is
        // in the fragment's package.
        instance.profileManager = profileManagerProvider.get();
        instance.database = databaseProvider.get();
    }
}
