package com.telvovia.stbemu.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.core.interfaces.ServiceLifecycle;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.engine.core.EventTarget;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.services.RemoteControlController;
import com.telvovia.stbemu.task.BrowserWindowBridge;
import com.telvovia.stbemu.web.StbWebView;

/**
 * The launcher: shows the current profile's portal page in the web view, with the JS bridges on it.
 */
public class MainActivity extends AppCompatActivity {

	public static final String EXTRA_PROFILE_ID = "profile-id";

	protected StbWebView webView;
	private final ServiceLifecycle remoteControl = new RemoteControlController();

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
		EventTarget target = new EventTarget(this, webView);
		webView.addJavascriptInterface(new BrowserWindowBridge(target), "stbWindowMgr");
		remoteControl.start(getApplicationContext());

		String portalUrl = setup.getCurrentProfile().getPortalUrl();
		if (portalUrl != null) {
			webView.loadUrl(portalUrl);
		}
	}

	@Override
	protected void onDestroy() {
		remoteControl.stop();
		AppComponent.getInstance().getWebViewHolder().setWebView(null);
		super.onDestroy();
	}
}
