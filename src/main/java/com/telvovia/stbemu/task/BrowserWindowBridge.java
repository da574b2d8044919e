/*
 * Exposes the page's own browser view to JavaScript as window controls. Each call is logged first.
 * Navigation calls then go to the inherited browser object's goBack, goForward, reload and
 * stopLoading. getCurrentUrl and windowId read its URL and web view id.
 */
package com.telvovia.stbemu.task;

import android.webkit.JavascriptInterface;

import com.telvovia.stbemu.bridge.BridgeBase;
import com.telvovia.stbemu.engine.core.EventTarget;
import com.telvovia.stbemu.window.WindowManager;

public class BrowserWindowBridge extends BridgeBase {

    public BrowserWindowBridge(EventTarget target) {
        super(target);
    }

    @JavascriptInterface
    public void close() {
        logEvent();
        WindowManager.getInstance().remove(browser);
    }

    @JavascriptInterface
    public void FocusMiddleWindow() {
        logEvent();
    }

    @JavascriptInterface
    public void FocusTopWindow() {
        logEvent();
    }

    @JavascriptInterface
    public String getCurrentUrl() {
        return logResult(browser.getUrl());
    }

    @JavascriptInterface
    public void NavigateBack() {
        logEvent();
        browser.goBack();
    }

    @JavascriptInterface
    public void NavigateForward() {
        logEvent();
        browser.goForward();
    }

    @JavascriptInterface
    public void ReloadDocument() {
        logEvent();
        browser.reload();
    }

    @JavascriptInterface
    public void SetZoomFactor(int zoom) {
        logEvent(zoom);
    }

    @JavascriptInterface
    public void StopLoading() {
        logEvent();
        browser.stopLoading();
    }

    @Deprecated
    @JavascriptInterface
    public void ToggleFullScreenMode() {
        logEvent();
    }

    @JavascriptInterface
    public int windowId() {
        return logResult(browser.getWebViewId());
    }
}
