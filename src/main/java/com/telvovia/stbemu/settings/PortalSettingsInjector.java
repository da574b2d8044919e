package com.telvovia.stbemu.settings;

import android.content.Context;

import com.telvovia.stbemu.database.DaoSession;
import com.telvovia.stbemu.storage.AppSettings2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PortalSettingsInjector implements MembersInjector<PortalSettings> {
    private final Provider<Context> contextProvider;
    private final Provider<AppSettings2> sessionProvider;
    private final Provider<DaoSession> dataServiceProvider;

    public PortalSettingsInjector(Provider<Context> contextProvider, Provider<AppSettings2> sessionProvider,
            Provider<DaoSession> dataServiceProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.dataServiceProvider = dataServiceProvider;
    }

    public static MembersInjector<PortalSettings> create(Provider<Context> contextProvider,
            Provider<AppSettings2> sessionProvider, Provider<DaoSession> dataServiceProvider) {
        return new PortalSettingsInjector(contextProvider, sessionProvider, dataServiceProvider);
    }

    @Override
    public void injectMembers(PortalSettings instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.context = this.contextProvider.get();
            instance.session = this.sessionProvider.get();
            instance.dataService = this.dataServiceProvider.get();
        }
    }
}
