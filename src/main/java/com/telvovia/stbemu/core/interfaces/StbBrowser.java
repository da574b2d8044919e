package com.telvovia.stbemu.core.interfaces;

/**
 * The browser a portal page runs in; every call runs on the UI thread.
 */
public interface StbBrowser {

	void executeScript(String script);

	String getUrl();

	void goBack();

	void goForward();

	void reload();

	void stopLoading();

	int getWebViewId();
}
