package com.telvovia.stbemu.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.engine.core.EventTarget;
import com.telvovia.stbemu.gui.MenuRefresher;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.task.BrowserWindowBridge;
import com.telvovia.stbemu.web.StbWebView;

/**
 * The launcher: shows the current profile's portal page in the web view, with the JS bridges on it.
 */
public class MainActivity extends AppCompatActivity {

	public static final String EXTRA_PROFILE_ID = "profile-id";

	protected StbWebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		AppComponent component = AppComponent.getInstance();
		AppSetup setup = component.getAppSetup();
		if (getIntent().hasExtra(EXTRA_PROFILE_ID)) {
			setup.setProfileId(getIntent().getLongExtra(EXTRA_PROFILE_ID, 0));
		}
		component.getSettingsLoader().load(this);

		webView = findViewById(R.id.web_view);
		component.getWebViewHolder().setWebView(webView);
		component.getPlayerManager().attach(this, findViewById(R.id.video_surface));
		MenuRefresher.getInstance().attach(this);
		EventTarget target = new EventTarget(this, webView);
		webView.addJavascriptInterface(new BrowserWindowBridge(target), "stbWindowMgr");

		String portalUrl = setup.getCurrentProfile().getPortalUrl();
		if (portalUrl != null) {
			webView.loadUrl(portalUrl);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		AppComponent.getInstance().getWebViewHolder().setWebView(null);
		AppComponent.getInstance().getPlayerManager().attach(null, null);
		MenuRefresher.getInstance().attach(null);
		super.onDestroy();
	}
}
