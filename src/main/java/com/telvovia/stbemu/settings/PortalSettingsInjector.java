/*
 * Injects the context, the AppSettings2 repository and the DaoSession into the fields of a
 * PortalSettings instance. Each value is pulled from its provider at the moment injectMembers
 * runs, so every injection fetches afresh. The static create and the public constructor build the
 * same injector.
 */
package com.telvovia.stbemu.settings;

import android.content.Context;

import com.telvovia.stbemu.database.DaoSession;
import com.telvovia.stbemu.storage.AppSettings2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PortalSettingsInjector implements MembersInjector<PortalSettings> {
    /**
     * Supplies the value for the context field.
     */
    private final Provider<Context> contextProvider;
    /**
     * Supplies the AppSettings2 that goes into the repository field.
     */
    private final Provider<AppSettings2> repositoryProvider;
    /**
     * Supplies the DaoSession that goes into the settingsRow field.
     */
    private final Provider<DaoSession> settingsRowProvider;

    public PortalSettingsInjector(Provider<Context> contextProvider, Provider<AppSettings2> repositoryProvider,
            Provider<DaoSession> settingsRowProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsRowProvider = settingsRowProvider;
    }

    public static MembersInjector<PortalSettings> create(Provider<Context> contextProvider,
            Provider<AppSettings2> repositoryProvider, Provider<DaoSession> settingsRowProvider) {
        return new PortalSettingsInjector(contextProvider, repositoryProvider, settingsRowProvider);
    }

    @Override
    public void injectMembers(PortalSettings instance) {
        // A null target is rejected with a NullPointerException carrying a message, before any
        // provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.context = this.contextProvider.get();
            instance.repository = this.repositoryProvider.get();
            instance.settingsRow = this.settingsRowProvider.get();
        }
    }
}
