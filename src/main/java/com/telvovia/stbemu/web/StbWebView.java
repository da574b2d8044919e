/*
 * Hosts the portal page with JavaScript and DOM storage turned on, behind the StbBrowser
 * interface. Navigation, URL reads and script runs all go through onUiThread. That method runs the
 * call at once when it is already on the main thread. Otherwise it posts the call to the main
 * looper and blocks until it finishes, so a caller on any thread gets a synchronous result.
 */
package com.telvovia.stbemu.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.json.JSONObject;

import com.telvovia.stbemu.core.interfaces.StbBrowser;

/**
 * The web view the portal page runs in; calls from the page's bridge threads run on the UI thread.
 */
public class StbWebView extends WebView implements StbBrowser {

	@SuppressLint("SetJavaScriptEnabled")
	public StbWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getSettings().setJavaScriptEnabled(true);
		getSettings().setDomStorageEnabled(true);
		setWebViewClient(new WebViewClient());
	}

	/**
	 * The call runs directly on the main thread, because posting there and then waiting would
	 * block the very looper that has to run it. Any failure, including an exception thrown inside
	 * the task, comes back wrapped in IllegalStateException.
	 */
	private <T> T onUiThread(Callable<T> call) {
		try {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				return call.call();
			}
			FutureTask<T> task = new FutureTask<>(call);
			new Handler(Looper.getMainLooper()).post(task);
			return task.get();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private void onUiThread(Runnable action) {
		onUiThread(() -> {
			action.run();
			return null;
		});
	}

	@Override
	public void executeScript(String script) {
		onUiThread(() -> evaluateJavascript(script, null));
	}

	@Override
	public String getUrl() {
		return onUiThread(() -> super.getUrl());
	}

	@Override
	public void goBack() {
		onUiThread(() -> super.goBack());
	}

	@Override
	public void goForward() {
		onUiThread(() -> super.goForward());
	}

	@Override
	public void reload() {
		onUiThread(() -> super.reload());
	}

	@Override
	public void stopLoading() {
		onUiThread(() -> super.stopLoading());
	}

	/**
	 * Delivers a remote-control button to the page as a keydown event whose key is the button name.
	 */
	public void sendKeyEvent(String buttonName) {
		// JSONObject.quote turns the name into an escaped JavaScript string literal. When no
		// element has focus, the event goes to the document.
		executeScript("(document.activeElement || document).dispatchEvent(new KeyboardEvent('keydown', {key: "
				+ JSONObject.quote(buttonName) + ", bubbles: true}))");
	}

	@Override
	public int getWebViewId() {
		return getId();
	}
}
