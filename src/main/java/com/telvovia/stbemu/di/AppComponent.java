package com.telvovia.stbemu.di;

import android.content.Context;

import com.telvovia.stbemu.config.SettingsLoader;
import com.telvovia.stbemu.database.DBMaster;
import com.telvovia.stbemu.database.DBSession;
import com.telvovia.stbemu.database.DaoSession;
import com.telvovia.stbemu.database.SettingsEntity;
import com.telvovia.stbemu.receiver.BootReceiver;
import com.telvovia.stbemu.receiver.BootReceiverInjector;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.services.RemoteControlController;
import com.telvovia.stbemu.services.RemoteControlControllerInjector;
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

	public void inject(RemoteControlController controller) {
		RemoteControlControllerInjector.create(this::getWebViewHolder).a(controller);
	}
}
