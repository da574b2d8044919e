package com.telvovia.stbemu.services;

/**
 * Hands each button name to the controller given at creation, through dispatchKeyEvent.
 */
final class WebViewEvents implements b.b.d.e_2 {

    private final RemoteControlController controller;

    private WebViewEvents(RemoteControlController controller) {
        this.controller = controller;
    }

    public static b.b.d.e_2 create(RemoteControlController controller) {
        return new WebViewEvents(controller);
    }

    @Override
    public void a(Object o) throws Exception {
        RemoteControlController.dispatchKeyEvent(controller, (String) o);
    }
}
