/*
 * Fills a BootReceiver's database and settings fields from two Dagger providers. create wraps the
 * providers in an injector, and each injectMembers call takes one value from each provider and
 * writes it into the receiver's protected fields, which must stay reachable from this package.
 */
package com.telvovia.stbemu.receiver;

import com.telvovia.stbemu.config.SettingsLoader;
import com.telvovia.stbemu.database.DaoSession;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BootReceiverInjector implements MembersInjector<BootReceiver> {
    private final Provider<DaoSession> databaseProvider;
    private final Provider<SettingsLoader> settingsProvider;

    /**
     * The asserts only reject null providers when Java assertions are enabled.
     */
    public BootReceiverInjector(Provider<DaoSession> databaseProvider, Provider<SettingsLoader> settingsProvider) {
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<BootReceiver> create(Provider<DaoSession> databaseProvider,
            Provider<SettingsLoader> settingsProvider) {
        return new BootReceiverInjector(databaseProvider, settingsProvider);
    }

    @Override
    public void injectMembers(BootReceiver instance) {
        // A null receiver fails at once with an explicit message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.database = this.databaseProvider.get();
            instance.settings = this.settingsProvider.get();
        }
    }
}
