package com.telvovia.stbemu.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.engine.core.EventTarget;
import com.telvovia.stbemu.prefs.fragments.ProfileSettingsFragment;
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
		EventTarget target = new EventTarget(this, webView);
		webView.addJavascriptInterface(new BrowserWindowBridge(target), "stbWindowMgr");

		String portalUrl = setup.getCurrentProfile().getPortalUrl();
		if (portalUrl != null) {
			webView.loadUrl(portalUrl);
		}
	}

	@Override
	protected void onDestroy() {
		AppComponent.getInstance().getWebViewHolder().setWebView(null);
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.profile_settings_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.profile_settings) {
			// The current profile's settings screen, over the portal until Back.
			Bundle arguments = new Bundle();
			arguments.putLong("extra_profile_id", AppComponent.getInstance().getAppSetup().getCurrentProfile().getId());
			ProfileSettingsFragment fragment = new ProfileSettingsFragment();
			fragment.setArguments(arguments);
			getFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
