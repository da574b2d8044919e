package com.telvovia.stbemu.di;

import android.content.Context;

import com.telvovia.stbemu.config.SettingsLoader;
import com.telvovia.stbemu.database.DBMaster;
import com.telvovia.stbemu.database.DBSession;
import com.telvovia.stbemu.database.DaoSession;
import com.telvovia.stbemu.database.SettingsEntity;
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
import com.telvovia.stbemu.playback.control.PlaybackTracker;
import com.telvovia.stbemu.player.core.PlayerManager;
import com.telvovia.stbemu.receiver.BootReceiver;
import com.telvovia.stbemu.receiver.BootReceiverInjector;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.services.TaskSchedulerInjector;
import com.telvovia.stbemu.services.TaskSchedulerService;
import com.telvovia.stbemu.storage.AppSettings2;
import com.telvovia.stbemu.web.WebViewHolder;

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
		BootReceiverInjector.create(this::getSettingsRow, this::getSettingsLoader).a(receiver);
	}

	public void inject(TaskSchedulerService service) {
		TaskSchedulerInjector.create(this::getRepository).a(service);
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
		AudioLanguageActionProvider_MembersInjector.create(this::getPlayerManager).a(provider);
	}

	public void inject(SubtitleLanguageActionProvider provider) {
		SubtitleLanguageActionProvider_MembersInjector.create(this::getPlayerManager).a(provider);
	}

	public void inject(MediaPlayerActionProvider provider) {
		MediaPlayerActionProvider_MembersInjector.create(this::getPlayerManager, this::getAppSetup).a(provider);
	}

	public void inject(ProfileListActionProvider provider) {
		ProfileListActionProvider_MembersInjector.create(this::getSettingsRow, this::getAppSetup, this::getRepository,
				this::getPlaybackTracker).a(provider);
	}
}
