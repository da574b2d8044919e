package com.telvovia.stbemu.di;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.bridge.FirmwareUpdater;
import com.telvovia.stbemu.config.SettingsLoader;
import com.telvovia.stbemu.database.DBMaster;
import com.telvovia.stbemu.database.DBSession;
import com.telvovia.stbemu.database.DaoSession;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.database.SettingsEntity;
import com.telvovia.stbemu.fs.DefaultMountTable;
import com.telvovia.stbemu.fs.MountTable;
import com.telvovia.stbemu.gui.activities.fragments.RestoreSettingsFragment;
import com.telvovia.stbemu.gui.activities.fragments.RestoreSettingsFragment_MembersInjector;
import com.telvovia.stbemu.gui.masters.ProviderListFragment;
import com.telvovia.stbemu.gui.masters.ProviderListFragment_MembersInjector;
import com.telvovia.stbemu.gui.menu.AspectRatioActionProvider;
import com.telvovia.stbemu.gui.menu.AspectRatioActionProvider_MembersInjector;
import com.telvovia.stbemu.gui.menu.AudioLanguageActionProvider;
import com.telvovia.stbemu.gui.menu.AudioLanguageActionProvider_MembersInjector;
import com.telvovia.stbemu.gui.menu.MediaPlayerActionProvider;
import com.telvovia.stbemu.gui.menu.MediaPlayerActionProvider_MembersInjector;
import com.telvovia.stbemu.gui.menu.ProfileListActionProvider;
import com.telvovia.stbemu.gui.menu.ProfileListActionProvider_MembersInjector;
import com.telvovia.stbemu.gui.menu.SubtitleLanguageActionProvider;
import com.telvovia.stbemu.gui.menu.SubtitleLanguageActionProvider_MembersInjector;
import com.telvovia.stbemu.interfaces.update.UpdateManager;
import com.telvovia.stbemu.managers.AppUpdater;
import com.telvovia.stbemu.playback.control.PlaybackTracker;
import com.telvovia.stbemu.player.core.PlayerManager;
import com.telvovia.stbemu.portal.mag.device.StbDevice;
import com.telvovia.stbemu.prefs.fragments.ProfileSettingsFragment;
import com.telvovia.stbemu.prefs.fragments.ProfileSettingsFragment_MembersInjector;
import com.telvovia.stbemu.receiver.BootReceiver;
import com.telvovia.stbemu.receiver.BootReceiverInjector;
import com.telvovia.stbemu.receiver.MediaStateReceiver;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.security.SignatureInjector;
import com.telvovia.stbemu.security.SignatureUtils;
import com.telvovia.stbemu.services.AppPortalsService;
import com.telvovia.stbemu.services.AppUpdateService;
import com.telvovia.stbemu.services.RemoteControlController;
import com.telvovia.stbemu.services.RemoteControlControllerInjector;
import com.telvovia.stbemu.services.TaskSchedulerInjector;
import com.telvovia.stbemu.services.TaskSchedulerService;
import com.telvovia.stbemu.services.UpdateRecommendationsInjector;
import com.telvovia.stbemu.services.UpdateRecommendationsService;
import com.telvovia.stbemu.settings.PortalSettings;
import com.telvovia.stbemu.settings.PortalSettingsInjector;
import com.telvovia.stbemu.storage.AppSettings2;
import com.telvovia.stbemu.web.WebViewHolder;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the program's single instances and fills each injected class through its injector.
 */
public class AppComponent {

	public static final String DATABASE_NAME = "stbemu.db";

	private static AppComponent instance;

	private final Context context;
	private final AppSettings2 repository;
	private final AppSetup appSetup;
	private final SettingsLoader settingsLoader;
	private final WebViewHolder webViewHolder = new WebViewHolder();

	private AppComponent(Context context) {
		this.context = context;
		DBSession session = new DBMaster(new DBMaster.OpenHelper(context, DATABASE_NAME).getWritableDb()).newSession();
		repository = new AppSettings2(session);
		if (repository.load(SettingsEntity.class, 1L) == null) {
			SettingsEntity settings = new SettingsEntity();
			settings.setId(1L);
			settings.setAspectRatio(0);
			settings.setAutoStartOnBoot(false);
			settings.setRemoteControlEnabled(false);
			settings.setRemoteControlPort(9999);
			repository.insert(settings);
		}
		appSetup = new AppSetup(repository);
		settingsLoader = new SettingsLoader(appSetup);
	}

	public static AppComponent create(Context context) {
		instance = new AppComponent(context);
		return instance;
	}

	public static AppComponent getInstance() {
		return instance;
	}

	public Context getContext() {
		return context;
	}

	public AppSettings2 getRepository() {
		return repository;
	}

	public AppSetup getAppSetup() {
		return appSetup;
	}

	/**
	 * The settings row, the same stored row that AppSetup.getSettings() loads.
	 */
	public DaoSession getSettingsRow() {
		return appSetup.getSettings();
	}

	public SettingsLoader getSettingsLoader() {
		return settingsLoader;
	}

	public WebViewHolder getWebViewHolder() {
		return webViewHolder;
	}

	public void inject(BootReceiver receiver) {
		BootReceiverInjector.create(this::getSettingsRow, this::getSettingsLoader).injectMembers(receiver);
	}

	public void inject(TaskSchedulerService service) {
		TaskSchedulerInjector.create(this::getRepository).injectMembers(service);
	}

	// recommendation cards, media mount receiver
	private MediaStateReceiver mediaStateReceiver;

	public void inject(UpdateRecommendationsService service) {
		UpdateRecommendationsInjector.create(this::getRepository).injectMembers(service);
	}

	/**
	 * The one media mount receiver, registered with the application for mount and unmount of file
	 * media when first asked for; listeners add themselves to it.
	 */
	public synchronized MediaStateReceiver getMediaStateReceiver() {
		if (mediaStateReceiver == null) {
			mediaStateReceiver = new MediaStateReceiver();
			IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
			filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
			filter.addDataScheme("file");
			context.registerReceiver(mediaStateReceiver, filter);
		}
		return mediaStateReceiver;
	}

	// IPTV provider list screen
	/**
	 * The provider catalogue client, at the base URL of the settings row (this machine's catalogue
	 * server unless set); its callbacks run on the main thread.
	 */
	public AppPortalsService getPortalsService() {
		return createService(AppPortalsService.class, appSetup.getSettings().getProvidersUrl(),
				R.string.providers_base_url);
	}

	/**
	 * A Retrofit client at the base URL from the settings row, or at the default URL when the row
	 * has none; its callbacks run on the main thread.
	 */
	private <T> T createService(Class<T> service, String baseUrl, int defaultBaseUrl) {
		Handler mainThread = new Handler(Looper.getMainLooper());
		return new Retrofit.Builder()
				.baseUrl(baseUrl != null ? baseUrl : context.getString(defaultBaseUrl))
				.addConverterFactory(GsonConverterFactory.create())
				.callbackExecutor(mainThread::post)
				.build()
				.create(service);
	}

	public void inject(ProviderListFragment fragment) {
		ProviderListFragment_MembersInjector.create(this::getPortalsService).injectMembers(fragment);
	}

	/**
	 * The emulated box of each profile: its model and the firmware image it reports to the portal.
	 */
	private final Map<Long, StbDevice> devices = new HashMap<>();
	private final Map<Long, PortalSettings> portalSettings = new HashMap<>();

	/**
	 * The box's settings (env, rdir, user, custom, storage) for the current profile; one per profile.
	 */
	public PortalSettings getPortalSettings() {
		ProfileEntity profile = appSetup.getCurrentProfile();
		PortalSettings settings = portalSettings.get(profile.getId());
		if (settings == null) {
			settings = new PortalSettings(getDevice(), profile);
			portalSettings.put(profile.getId(), settings);
		}
		return settings;
	}

	/**
	 * The current profile's emulated box: the profile's model (MAG250 where it has none) and firmware,
	 * with the firmware image strings of its last update if there was one.
	 */
	public synchronized StbDevice getDevice() {
		ProfileEntity profile = appSetup.getCurrentProfile();
		StbDevice device = devices.get(profile.getId());
		if (device == null) {
			String model = profile.getStbModel() != null ? profile.getStbModel() : "MAG250";
			device = new StbDevice(model, "", "218", "Tue Jan 1 00:00:00 UTC 2019", "0.2.18-r14-250", "", "");
			if (profile.getFirmware() != null) {
				device.setDescription(profile.getFirmware());
			}
			SettingsEntity settings = appSetup.getSettings();
			if (settings.getImageVersion() != null) {
				device.setVersion(settings.getImageVersion());
				device.setDate(settings.getImageDate());
				device.setDescription(settings.getImageDescription());
			}
			devices.put(profile.getId(), device);
		}
		return device;
	}

	public void inject(PortalSettings settings) {
		PortalSettingsInjector.create(this::getContext, this::getRepository, this::getSettingsRow).injectMembers(settings);
	}

	public void inject(RestoreSettingsFragment fragment) {
		RestoreSettingsFragment_MembersInjector.create(this::getAppSetup, this::getRepository).injectMembers(fragment);
	}

	public void inject(ProfileSettingsFragment fragment) {
		ProfileSettingsFragment_MembersInjector.create(this::getAppSetup, this::getPlayerManager, this::getRepository)
				.injectMembers(fragment);
	}

	// Player and menus

	private PlayerManager playerManager;
	private PlaybackTracker playbackTracker;

	public PlayerManager getPlayerManager() {
		if (playerManager == null) {
			playerManager = new PlayerManager(context, appSetup);
		}
		return playerManager;
	}

	public PlaybackTracker getPlaybackTracker() {
		if (playbackTracker == null) {
			playbackTracker = new PlaybackTracker(getPlayerManager());
		}
		return playbackTracker;
	}

	public void inject(AspectRatioActionProvider provider) {
		AspectRatioActionProvider_MembersInjector.create(this::getRepository, this::getSettingsRow, this::getPlayerManager)
				.injectMembers(provider);
	}

	public void inject(AudioLanguageActionProvider provider) {
		AudioLanguageActionProvider_MembersInjector.create(this::getPlayerManager).injectMembers(provider);
	}

	public void inject(SubtitleLanguageActionProvider provider) {
		SubtitleLanguageActionProvider_MembersInjector.create(this::getPlayerManager).injectMembers(provider);
	}

	public void inject(MediaPlayerActionProvider provider) {
		MediaPlayerActionProvider_MembersInjector.create(this::getPlayerManager, this::getAppSetup).injectMembers(provider);
	}

	public void inject(ProfileListActionProvider provider) {
		ProfileListActionProvider_MembersInjector.create(this::getSettingsRow, this::getAppSetup, this::getRepository,
				this::getPlaybackTracker).injectMembers(provider);
	}

	public void inject(RemoteControlController controller) {
		RemoteControlControllerInjector.create(this::getWebViewHolder).injectMembers(controller);
	}

	// App updates

	private UpdateManager updateManager;

	/**
	 * The one update manager, over the update server at the base URL of the settings row (this machine's
	 * update server unless set).
	 */
	public synchronized UpdateManager getUpdateManager() {
		if (updateManager == null) {
			AppUpdateService service = createService(AppUpdateService.class, appSetup.getSettings().getUpdatesUrl(),
					R.string.updates_base_url);
			updateManager = new AppUpdater(service, repository, getSettingsRow());
		}
		return updateManager;
	}

	// Firmware bridge and its security check

	private SignatureUtils signatureUtils;

	public FirmwareUpdater getFirmwareUpdater() {
		return new FirmwareUpdater(appSetup, repository);
	}

	public synchronized SignatureUtils getSignatureUtils() {
		if (signatureUtils == null) {
			signatureUtils = new SignatureUtils();
			SignatureInjector.create(com.d.a.f_2::new).injectMembers(signatureUtils);
		}
		return signatureUtils;
	}

	// Folders for the page

	private final MountTable mountTable = new DefaultMountTable();

	/**
	 * The one mount table: the page's folder paths start with one of its mount points.
	 */
	public MountTable getMountTable() {
		return mountTable;
	}
}
