package com.telvovia.stbemu.services;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.core.interfaces.StbBrowser;

/**
 * Sends the event given at creation to the browser it is handed, through sendEventToWebView.
 */
final class WebViewEventSender implements Consumer {

    private final String event;

    private WebViewEventSender(String event) {
        this.event = event;
    }

    public static Consumer create(String event) {
        return new WebViewEventSender(event);
    }

    @Override
    public void accept(Object browser) {
        RemoteControlController.sendEventToWebView(event, (StbBrowser) browser);
    }
}
