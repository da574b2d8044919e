package com.telvovia.stbemu.web;

import com.annimon.stream.Optional;
import com.telvovia.stbemu.core.interfaces.StbBrowser;

/**
 * Holds the portal's web view while the main screen shows it.
 */
public class WebViewHolder {

	private StbBrowser webView;

	public Optional<StbBrowser> getWebView() {
		return Optional.ofNullable(webView);
	}

	public void setWebView(StbBrowser webView) {
		this.webView = webView;
	}
}
