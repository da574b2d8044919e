package com.telvovia.stbemu.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.core.interfaces.ServiceLifecycle;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.engine.core.EventTarget;
import com.telvovia.stbemu.gui.MenuRefresher;
import com.telvovia.stbemu.gui.masters.SelectIptvProviderActivity;
import com.telvovia.stbemu.net.upnp.service.UpnpServiceProvider;
import com.telvovia.stbemu.prefs.fragments.ProfileSettingsFragment;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.services.RemoteControlController;
import com.telvovia.stbemu.task.BrowserWindowBridge;
import com.telvovia.stbemu.task.FirmwareAutoUpdateBridge;
import com.telvovia.stbemu.task.FirmwareUpdateBridge;
import com.telvovia.stbemu.task.StbBridge;
import com.telvovia.stbemu.task.UpnpBridge;
import com.telvovia.stbemu.web.StbWebView;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;

/**
 * The launcher: shows the current profile's portal page in the web view, with the JS bridges on it.
 */
public class MainActivity extends AppCompatActivity implements UpnpServiceProvider {

	public static final String EXTRA_PROFILE_ID = "profile-id";

	protected StbWebView webView;
	private final ServiceLifecycle remoteControl = new RemoteControlController();

	private AndroidUpnpService upnpService;

	private final ServiceConnection upnpConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			upnpService = (AndroidUpnpService) service;
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			upnpService = null;
		}
	};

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
		webView.addJavascriptInterface(new UpnpBridge(target), "stbUPnP");
		webView.addJavascriptInterface(new FirmwareUpdateBridge(target), "stbUpdate");
		webView.addJavascriptInterface(new FirmwareAutoUpdateBridge(target), "stbAutoUpdate");
		webView.addJavascriptInterface(new StbBridge(target), "gSTB");
		bindService(new Intent(this, AndroidUpnpServiceImpl.class), upnpConnection, BIND_AUTO_CREATE);
		remoteControl.start(getApplicationContext());

		String portalUrl = setup.getCurrentProfile().getPortalUrl();
		if (portalUrl != null) {
			webView.loadUrl(portalUrl);
		}
	}

	@Override
	protected void onDestroy() {
		unbindService(upnpConnection);
		remoteControl.stop();
		AppComponent.getInstance().getWebViewHolder().setWebView(null);
		AppComponent.getInstance().getPlayerManager().attach(null, null);
		MenuRefresher.getInstance().attach(null);
		super.onDestroy();
	}

	@Override
	public AndroidUpnpService getUpnpService() {
		return upnpService;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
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
		if (item.getItemId() == R.id.backup_restore) {
			startActivity(new Intent(this, SaveRestoreSettingsActivity.class));
			return true;
		}
		if (item.getItemId() == R.id.iptv_providers) {
			startActivity(new Intent(this, SelectIptvProviderActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
