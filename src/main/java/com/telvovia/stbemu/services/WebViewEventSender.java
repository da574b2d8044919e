package com.telvovia.stbemu.services;

import com.telvovia.stbemu.core.interfaces.StbBrowser;

/**
 * Sends the event given at creation to the browser it is handed, through sendEventToWebView.
 */
final class WebViewEventSender implements com.b.a.a.b_2 {

    private final String event;

    private WebViewEventSender(String event) {
        this.event = event;
    }

    public static com.b.a.a.b_2 create(String event) {
        return new WebViewEventSender(event);
    }

    @Override
    public void a(Object browser) {
        RemoteControlController.sendEventToWebView(event, (StbBrowser) browser);
    }
}
