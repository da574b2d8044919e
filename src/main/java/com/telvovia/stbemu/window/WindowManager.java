package com.telvovia.stbemu.window;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.telvovia.stbemu.core.interfaces.StbBrowser;

/**
 * Closes browser windows.
 */
public class WindowManager {

	private static final WindowManager INSTANCE = new WindowManager();

	public static WindowManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Takes the browser's view off the screen and destroys it.
	 */
	public void remove(StbBrowser browser) {
		WebView view = (WebView) browser;
		view.post(() -> {
			if (view.getParent() instanceof ViewGroup) {
				((ViewGroup) view.getParent()).removeView(view);
			}
			view.destroy();
		});
	}
}
