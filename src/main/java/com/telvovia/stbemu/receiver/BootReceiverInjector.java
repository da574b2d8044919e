package com.telvovia.stbemu.receiver;

import com.telvovia.stbemu.config.SettingsLoader;
import com.telvovia.stbemu.database.DaoSession;

public final class BootReceiverInjector implements a.a_2<BootReceiver> {
    private final javax.a.a_2<DaoSession> databaseProvider;
    private final javax.a.a_2<SettingsLoader> settingsProvider;

    public BootReceiverInjector(javax.a.a_2<DaoSession> databaseProvider, javax.a.a_2<SettingsLoader> settingsProvider) {
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static a.a_2<BootReceiver> create(javax.a.a_2<DaoSession> databaseProvider,
            javax.a.a_2<SettingsLoader> settingsProvider) {
        return new BootReceiverInjector(databaseProvider, settingsProvider);
    }

    @Override
    public void a(BootReceiver instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.database = this.databaseProvider.b();
            instance.settings = this.settingsProvider.b();
        }
    }
}
