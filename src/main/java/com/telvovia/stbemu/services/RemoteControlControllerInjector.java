/*
 * Fills the webViewHolder field of a RemoteControlController from a provider. The injector is
 * built once with the provider and then asked to inject each instance, and it fetches a value from
 * the provider on every injection.
 */
package com.telvovia.stbemu.services;

import com.telvovia.stbemu.web.WebViewHolder;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the web view holder field on a RemoteControlController.
 */
public final class RemoteControlControllerInjector implements MembersInjector<RemoteControlController> {

    private final Provider<WebViewHolder> webViewHolderProvider;

    public RemoteControlControllerInjector(Provider<WebViewHolder> webViewHolderProvider) {
        this.webViewHolderProvider = webViewHolderProvider;
    }

    public static MembersInjector<RemoteControlController> create(Provider<WebViewHolder> webViewHolderProvider) {
        return new RemoteControlControllerInjector(webViewHolderProvider);
    }

    @Override
    public void injectMembers(RemoteControlController instance) {
        // Nothing checks instance, so a null argument fails with a NullPointerException at this
        // assignment.
        instance.webViewHolder = webViewHolderProvider.get();
    }
}
