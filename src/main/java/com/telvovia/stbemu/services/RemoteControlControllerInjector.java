package com.telvovia.stbemu.services;

import com.telvovia.stbemu.web.WebViewHolder;

/**
 * Sets the web view holder field on a RemoteControlController.
 */
public final class RemoteControlControllerInjector implements a.a_2<RemoteControlController> {

    private final javax.a.a_2<WebViewHolder> webViewHolderProvider;

    public RemoteControlControllerInjector(javax.a.a_2<WebViewHolder> webViewHolderProvider) {
        this.webViewHolderProvider = webViewHolderProvider;
    }

    public static a.a_2<RemoteControlController> create(javax.a.a_2<WebViewHolder> webViewHolderProvider) {
        return new RemoteControlControllerInjector(webViewHolderProvider);
    }

    @Override
    public void a(RemoteControlController instance) {
        instance.webViewHolder = webViewHolderProvider.b();
    }
}
