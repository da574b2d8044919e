/*
 * Assigns the settings store, database session and player manager to an aspect ratio provider.
 * Every injectMembers call takes a value from each of the three providers. The constructor only
 * keeps the providers, so nothing is obtained until injection. A null target fails with
 * NullPointerException before any field is set.
 */
package com.telvovia.stbemu.gui.menu;

import com.telvovia.stbemu.database.DaoSession;
import com.telvovia.stbemu.player.core.PlayerManager;
import com.telvovia.stbemu.storage.AppSettings2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AspectRatioActionProvider_MembersInjector
    implements MembersInjector<AspectRatioActionProvider> {
  private final Provider<AppSettings2> settingsProvider;

  private final Provider<DaoSession> daoProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  public AspectRatioActionProvider_MembersInjector(
      Provider<AppSettings2> settingsProvider,
      Provider<DaoSession> daoProvider,
      Provider<PlayerManager> playerManagerProvider) {
    // These asserts only take effect when the runtime has assertions enabled.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert daoProvider != null;
    this.daoProvider = daoProvider;
    assert playerManagerProvider != null;
    this.playerManagerProvider = playerManagerProvider;
  }

  public static MembersInjector<AspectRatioActionProvider> create(
      Provider<AppSettings2> settingsProvider,
      Provider<DaoSession> daoProvider,
      Provider<PlayerManager> playerManagerProvider) {
    return new AspectRatioActionProvider_MembersInjector(
        settingsProvider, daoProvider, playerManagerProvider);
  }

  @Override
  public void injectMembers(AspectRatioActionProvider instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in the order settings, dao, playerManager, each from one get() call. The
    // providers' scopes decide whether separate menu providers share these instances.
    instance.settings = settingsProvider.get();
    instance.dao = daoProvider.get();
    instance.playerManager = playerManagerProvider.get();
  }
}
