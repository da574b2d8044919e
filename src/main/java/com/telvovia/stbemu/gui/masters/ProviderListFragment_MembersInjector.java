/*
 * Fills the fragment's service field from a provider supplied by the injection component. Each
 * injectMembers call asks the provider for an instance, and a null fragment is rejected with
 * NullPointerException.
 */
package com.telvovia.stbemu.gui.masters;

import com.telvovia.stbemu.services.AppPortalsService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProviderListFragment_MembersInjector implements MembersInjector<ProviderListFragment> {
  private final Provider<AppPortalsService> portalsServiceProvider;

  public ProviderListFragment_MembersInjector(Provider<AppPortalsService> portalsServiceProvider) {
    assert portalsServiceProvider != null;
    this.portalsServiceProvider = portalsServiceProvider;
  }

  public static MembersInjector<ProviderListFragment> create(
      Provider<AppPortalsService> portalsServiceProvider) {
    return new ProviderListFragment_MembersInjector(portalsServiceProvider);
  }

  @Override
  public void injectMembers(ProviderListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The instance the provider returns is stored as it is, so the provider's scope decides
    // whether fragments share a service.
    instance.portalsService = portalsServiceProvider.get();
  }
}
