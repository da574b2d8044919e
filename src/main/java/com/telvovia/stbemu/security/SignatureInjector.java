/*
 * Dagger members injector that fills the dependency field of a SignatureUtils instance from the
 * Provider given at construction; create is a static factory equal to calling the constructor.
 */
package com.telvovia.stbemu.security;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SignatureInjector implements MembersInjector<SignatureUtils> {
  private final Provider<com.d.a.f_2> provider;

  public SignatureInjector(Provider<com.d.a.f_2> provider) {
    // The assert only runs when assertions are enabled, so otherwise a null provider is stored and
    // fails later.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SignatureUtils> create(Provider<com.d.a.f_2> provider) {
    return new SignatureInjector(provider);
  }

  @Override
  public void injectMembers(SignatureUtils instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so each injection may get a different instance.
    instance.dependency = provider.get();
  }
}
