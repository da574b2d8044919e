/*
 * Starts the box screen and wires it up. It picks and loads the profile, hands the web view,
 * player surface and menu to shared holders, exposes six JS bridge objects to the page, binds the
 * UPnP and PVR services and loads the profile's portal URL. Mount and unmount events of media
 * reach the page as DOM events. When an update check is due it runs one and then downloads the
 * newest stored update whose version code is above a fixed floor. onDestroy always releases this
 * instance's own hooks, but clears the shared holders only while this instance still owns the
 * player, so a newer overlapping instance keeps them.
 */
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
import com.telvovia.stbemu.bridge.api.task.json.JsonMapper;
import com.telvovia.stbemu.core.interfaces.ServiceLifecycle;
import com.telvovia.stbemu.database.DBUpdate;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.engine.core.EventTarget;
import com.telvovia.stbemu.gui.MenuRefresher;
import com.telvovia.stbemu.gui.masters.SelectIptvProviderActivity;
import com.telvovia.stbemu.interfaces.update.UpdateManager;
import com.telvovia.stbemu.interfaces.update.exceptions.UpdateException;
import com.telvovia.stbemu.net.upnp.service.UpnpServiceProvider;
import com.telvovia.stbemu.prefs.fragments.ProfileSettingsFragment;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.services.MagPvrService;
import com.telvovia.stbemu.services.RemoteControlController;
import com.telvovia.stbemu.storage.MediaStateListener;
import com.telvovia.stbemu.task.BrowserWindowBridge;
import com.telvovia.stbemu.task.FirmwareAutoUpdateBridge;
import com.telvovia.stbemu.task.FirmwareUpdateBridge;
import com.telvovia.stbemu.task.PvrBridge;
import com.telvovia.stbemu.task.StbBridge;
import com.telvovia.stbemu.task.UpnpBridge;
import com.telvovia.stbemu.upnp.UpnpFileSystemProvider;
import com.telvovia.stbemu.web.StbWebView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import timber.log.Timber;

/**
 * The launcher: shows the current profile's portal page in the web view, with the JS bridges on it.
 */
public class MainActivity extends AppCompatActivity implements UpnpServiceProvider {

	/**
	 * Intent extra carrying a profile id; when present, onCreate makes that profile current before
	 * the settings are loaded.
	 */
	public static final String EXTRA_PROFILE_ID = "profile-id";

	protected StbWebView webView;
	private final ServiceLifecycle remoteControl = new RemoteControlController();

	/**
	 * Null until the bound service connects and again after it disconnects, so getUpnpService can
	 * return null.
	 */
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

	/**
	 * Set only while the PVR service is connected; getPvrService needs it set.
	 */
	private MagPvrService.LocalBinder pvrBinder;

	private final ServiceConnection pvrConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			pvrBinder = (MagPvrService.LocalBinder) service;
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			pvrBinder = null;
		}
	};

	/**
	 * Tells the page of a mounted or unmounted medium: an event on the document with the path as detail.
	 */
	private final MediaStateListener mediaListener = new MediaStateListener() {
		@Override
		public void onMounted(String path) {
			tellPage("mediamounted", path);
		}

		@Override
		public void onUnmounted(String path) {
			tellPage("mediaunmounted", path);
		}

		// JSON-encoding turns the path into a quoted JS string literal with quotes and backslashes
		// escaped, so the path cannot break the script; a null path becomes null.
		private void tellPage(String event, String path) {
			webView.executeScript("document.dispatchEvent(new CustomEvent('" + event + "', {detail: "
					+ JsonMapper.getInstance().toJson(path) + "}))");
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		AppComponent component = AppComponent.getInstance();
		AppSetup setup = component.getAppSetup();
		// Must run before the settings loader, because the loader creates a default profile only
		// when no current profile exists; the default 0 is never used, since hasExtra was checked
		// first.
		if (getIntent().hasExtra(EXTRA_PROFILE_ID)) {
			setup.setProfileId(getIntent().getLongExtra(EXTRA_PROFILE_ID, 0));
		}
		component.getSettingsLoader().load(this);

		webView = findViewById(R.id.web_view);
		component.getWebViewHolder().setWebView(webView);
		component.getPlayerManager().attach(this, findViewById(R.id.video_surface));
		MenuRefresher.getInstance().attach(this);
		// Each bridge reads the activity and the browser from this target in its constructor.
		EventTarget target = new EventTarget(this, webView);
		// The second argument is the global name under which the portal script reaches each
		// bridge, so renaming one breaks pages that call it.
		webView.addJavascriptInterface(new BrowserWindowBridge(target), "stbWindowMgr");
		webView.addJavascriptInterface(new UpnpBridge(target), "stbUPnP");
		webView.addJavascriptInterface(new FirmwareUpdateBridge(target), "stbUpdate");
		webView.addJavascriptInterface(new FirmwareAutoUpdateBridge(target), "stbAutoUpdate");
		webView.addJavascriptInterface(new StbBridge(target), "gSTB");
		webView.addJavascriptInterface(new PvrBridge(target), "pvrManager");
		// Binding is asynchronous: the service fields are filled later by the connections, not by
		// the time onCreate returns.
		bindService(new Intent(this, AndroidUpnpServiceImpl.class), upnpConnection, BIND_AUTO_CREATE);
		bindService(new Intent(this, MagPvrService.class), pvrConnection, BIND_AUTO_CREATE);
		remoteControl.start(getApplicationContext());

		// Read after the loader ran, so a current profile exists; a null portal URL leaves the web
		// view empty.
		String portalUrl = setup.getCurrentProfile().getPortalUrl();
		if (portalUrl != null) {
			webView.loadUrl(portalUrl);
		}
		// Takes the folders over from an older screen that is still to be destroyed.
		component.getMountTable().getMounts().put("upnp/", new UpnpFileSystemProvider(this));
		// Removed in onDestroy whatever instance owns the shared holders, so each instance
		// unregisters only its own listener.
		component.getMediaStateReceiver().addListener(mediaListener);
		checkForUpdates(setup);
	}

	/**
	 * Once the next update check is due: checks off the main thread, then schedules the next check and
	 * downloads the newest stored update that is newer than the app.
	 */
	private void checkForUpdates(AppSetup setup) {
		// A next check time still in the future skips the check; a time equal to now or in the
		// past lets it run.
		if (setup.getUpdateSettings().getNextCheckTime() > System.currentTimeMillis()) {
			return;
		}
		UpdateManager updater = AppComponent.getInstance().getUpdateManager();
		// The check runs on the io scheduler and its callbacks on the main thread. Emitted items
		// are ignored; an error is logged and still schedules the next check; only a normal
		// completion both schedules and downloads.
		updater.checkUpdates()
				.toFlowable(BackpressureStrategy.BUFFER)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(response -> {
				}, error -> {
					Timber.e(error);
					updater.scheduleUpdateCheck();
				}, () -> {
					updater.scheduleUpdateCheck();
					downloadNewerUpdate(updater);
				});
	}

	private void downloadNewerUpdate(UpdateManager updater) {
		// Keeps the stored update with the highest version code above 10090602. E.g. codes
		// 10090500, 10090700, 10090800: the first is below the floor, 10090700 is taken, then
		// 10090800 replaces it. Equal codes keep the earlier row, and no code above the floor
		// means no download.
		DBUpdate newest = null;
		for (DBUpdate update : AppComponent.getInstance().getRepository().loadAll(DBUpdate.class)) {
			// 10090602: the app's version code
			if (update.getVersionCode() > (newest == null ? 10090602 : newest.getVersionCode())) {
				newest = update;
			}
		}
		if (newest != null) {
			try {
				// A failed download is only logged; the next check was already scheduled before
				// this method ran.
				updater.downloadUpdate(this, newest.getId());
			} catch (UpdateException e) {
				Timber.e(e);
			}
		}
	}

	@Override
	protected void onDestroy() {
		AppComponent component = AppComponent.getInstance();
		// The listener, both service bindings and the remote control belong to this instance, so
		// they are released whatever instance now owns the shared holders.
		component.getMediaStateReceiver().removeListener(mediaListener);
		unbindService(upnpConnection);
		unbindService(pvrConnection);
		remoteControl.stop();
		// A newer screen, made before this one goes, has taken these over.
		if (component.getPlayerManager().getActivity() == this) {
			component.getMountTable().getMounts().remove("upnp/");
			component.getWebViewHolder().setWebView(null);
			component.getPlayerManager().attach(null, null);
			MenuRefresher.getInstance().attach(null);
		}
		super.onDestroy();
	}

	@Override
	public AndroidUpnpService getUpnpService() {
		return upnpService;
	}

	public MagPvrService getPvrService() {
		return pvrBinder.getService();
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
			// The id travels in the fragment's arguments under extra_profile_id, and those
			// arguments survive the fragment being recreated.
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
