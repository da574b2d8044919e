package com.telvovia.stbemu.settings;

import android.content.Context;

import com.telvovia.stbemu.database.DaoSession;
import com.telvovia.stbemu.storage.AppSettings2;

public final class PortalSettingsInjector implements a.a_2<PortalSettings> {
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<AppSettings2> sessionProvider;
    private final javax.a.a_2<DaoSession> dataServiceProvider;

    public PortalSettingsInjector(javax.a.a_2<Context> contextProvider, javax.a.a_2<AppSettings2> sessionProvider,
            javax.a.a_2<DaoSession> dataServiceProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.dataServiceProvider = dataServiceProvider;
    }

    public static a.a_2<PortalSettings> create(javax.a.a_2<Context> contextProvider,
            javax.a.a_2<AppSettings2> sessionProvider, javax.a.a_2<DaoSession> dataServiceProvider) {
        return new PortalSettingsInjector(contextProvider, sessionProvider, dataServiceProvider);
    }

    @Override
    public void a(PortalSettings instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.context = this.contextProvider.b();
            instance.session = this.sessionProvider.b();
            instance.dataService = this.dataServiceProvider.b();
        }
    }
}
