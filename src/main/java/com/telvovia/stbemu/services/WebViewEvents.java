package com.telvovia.stbemu.services;

import io.reactivex.functions.Consumer;

/**
 * Hands each button name to the controller given at creation, through dispatchKeyEvent.
 */
final class WebViewEvents implements Consumer {

    private final RemoteControlController controller;

    private WebViewEvents(RemoteControlController controller) {
        this.controller = controller;
    }

    public static Consumer create(RemoteControlController controller) {
        return new WebViewEvents(controller);
    }

    @Override
    public void accept(Object o) throws Exception {
        RemoteControlController.dispatchKeyEvent(controller, (String) o);
    }
}
