package com.telvovia.stbemu.web;

import com.telvovia.stbemu.core.interfaces.StbBrowser;

/**
 * Holds the portal's web view while the main screen shows it.
 */
public class WebViewHolder {

	private StbBrowser webView;

	public com.b.a.d_2<StbBrowser> getWebView() {
		return com.b.a.d_2.b(webView);
	}

	public void setWebView(StbBrowser webView) {
		this.webView = webView;
	}
}
