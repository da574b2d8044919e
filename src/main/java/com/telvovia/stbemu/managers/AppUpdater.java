package com.telvovia.stbemu.managers;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import b.b.h_2;
import b.b.i_2;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.database.DBUpdate;
import com.telvovia.stbemu.database.DBUpdateDao;
import com.telvovia.stbemu.database.DBUpdateNews;
import com.telvovia.stbemu.database.DBUpdateNewsDao;
import com.telvovia.stbemu.database.DaoSession;
import com.telvovia.stbemu.database.UpdateSettings;
import com.telvovia.stbemu.interfaces.update.UpdateManager;
import com.telvovia.stbemu.interfaces.update.exceptions.UpdateException;
import com.telvovia.stbemu.interfaces.update.models.UpdateInfo;
import com.telvovia.stbemu.interfaces.update.models.UpdateNews;
import com.telvovia.stbemu.interfaces.update.models.UpdateResponse;
import com.telvovia.stbemu.interfaces.update.models.UpdateUrlResponse;
import com.telvovia.stbemu.progress.ErrorProgress;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.security.SizeFormatter;
import com.telvovia.stbemu.services.AppUpdateService;
import com.telvovia.stbemu.storage.AppSettings2;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;

public class AppUpdater implements UpdateManager {
	/** Update server API */
	AppUpdateService service;
	/** Updates store */
	AppSettings2 store;
	private DaoSession settings;

	public AppUpdater(AppUpdateService service, AppSettings2 store, DaoSession settings) {
		this.service = service;
		this.store = store;
		this.settings = settings;

		//Validate storage path
		String path = getStoragePath();
		if (path == null || path.isEmpty()) {
			detectStorageDirectory();
		}
		cleanTemporaryData();
	}

	private void detectStorageDirectory() {
		// Attempt to detect writable path
		com.b.a.d_2 path = com.b.a.e_2.a(new File[]{
				Environment
						.getExternalStoragePublicDirectory(
								Environment.DIRECTORY_DOWNLOADS
						).getAbsoluteFile(),
				Environment.getExternalStorageDirectory().getAbsoluteFile(),
		})
				.a(WritableDirectoryPredicate.getInstance())
				.d();

		if (path.c()) {
			settings.setUpdatePath(((File) path.b()).getAbsolutePath());
		} else {
			settings.setUpdatePath("");
		}
		store.save(settings);
	}

	// Predicate, checks if given path is a writable Directory
	static boolean isWritableDirectory(File dir) {
		return dir.exists() && dir.isDirectory() && dir.canWrite();
	}

	public String getStoragePath() {
		return settings.getUpdatePath();
	}

	private String getApkFilePath() {
		return new File(getStoragePath(), "com.iptvlocal.stb.apk").getPath();
	}

	private void cleanTemporaryData() {
		g.a.a_2.a("cleanTemporaryData()");
		File apk = new File(getApkFilePath());
		if (apk.exists()) {
			if (apk.delete()) {
				g.a.a_2.a("Old update file deleted");
			} else {
				g.a.a_2.a("Cannot remote temporary apk file!");
			}
		}
	}

	//Returns supported two characters language code
	public static String getSupportedLanguage() {
		String lang = AppSetup.getInstance().getSettings().getLanguage();

		//If default language is selected, get it from system
		if ("default".equals(lang)) {
			lang = Locale.getDefault().getLanguage();
		}

		//If locale is not supported, fallback to default (English)
		return (String) com.b.a.e_2.a(new String[]{"en", "ru", "uk"})
				.a(LanguageFilter.create(lang))
				.d()
				.c("en");
	}

	static boolean matchesLanguage(String language, String candidate) {
		return candidate.equals(language);
	}

	@Override()
	public h_2<UpdateResponse> checkUpdates() {
		g.a.a_2.a("checkUpdates()");
		String platform;

		//Select appropriate platform
		switch ("armv7") {
			case "x86":
				platform = "x86";
				break;
			case "armv7":
				platform = "armeabi-v7a";
				break;
			default:
				platform = "any";

		}
		g.a.a_2.a("Platform: %s, version code: %d, application id: %s", platform, 10090602,
				"com.iptvlocal.stb");

		return h_2.a(CheckUpdatesSubscriber.create(this, platform));
	}

	// Stores the time of this check in the update settings
	private void saveLastCheckTime() {
		UpdateSettings updateSettings = AppSetup.getInstance().getUpdateSettings();
		updateSettings.setLastCheckTime(System.currentTimeMillis());
		store.save(updateSettings);
	}

	// Requests the list of available updates from the server and stores it
	static void requestUpdates(AppUpdater updater, String platform, i_2 emitter) throws Exception {
		updater.saveLastCheckTime();
		Call<UpdateResponse> call = updater.service.checkUpdates(10090602, "com.iptvlocal.stb", platform, "");
		try {
			UpdateResponse response = call.execute().body();
			updater.saveUpdateData(response);
			if (response != null) {
				g.a.a_2.a("Got response: " + response + " -> " + response.updates.size());
				emitter.a(response);
			}
			emitter.k_();
		} catch (IOException e) {
			emitter.a(e);
		}
	}

	private void saveUpdateData(UpdateResponse data) {
		if (data == null) {
			g.a.a_2.c("Update data is NULL");
			return;
		}

		// Save received updates to database
		com.b.a.d_2.a(store)
				.a(SessionMapper.getInstance())
				.a(DatabaseMapper.getInstance())
				.a(UpdateDataSaver.create(this, data));
	}

	// Replaces stored updates having the received file ids, in a single transaction
	static void saveInTransaction(AppUpdater updater, UpdateResponse data, org.a.a.a.a_2 database) {
		try {
			database.a();
			List fileIds = (List) com.b.a.d_2.b(data)
					.a(UpdatesListMapper.getInstance())
					.d()
					.b(ListStreamMapper.getInstance())
					.a(UpdateLogger.getInstance())
					.a(FileIdMapper.getInstance())
					.a(com.b.a.b_2.a());
			List oldUpdates = updater.store.findAll(DBUpdate.class, DBUpdateDao.Properties.FileId.a(fileIds));
			updater.store.deleteAll(oldUpdates);
			com.b.a.e_2.a(data.updates).b(UpdateInfoSaver.create(updater));
			database.c();
		} catch (Exception e) {
			g.a.a_2.b(e);
			throw e;
		} finally {
			database.b();
		}
	}

	static List getUpdates(UpdateResponse data) {
		return data.updates;
	}

	static void logUpdate(UpdateInfo info) {
		g.a.a_2.a("Update: %d, %s, %d", info.versionCode, info.versionName, info.type);
	}

	static String getFileId(UpdateInfo info) {
		return info.fileId;
	}

	final void saveUpdateInfo(UpdateInfo info) {
		String ids = android.text.TextUtils.join(",", info.languages);
		DBUpdate update = store.findFirst(DBUpdate.class,
				DBUpdateDao.Properties.VersionCode.a(info.versionCode),
				DBUpdateDao.Properties.Platform.a(info.platform),
				DBUpdateDao.Properties.Languages.a(ids));

		if (update == null) {
			update = new DBUpdate();
			update.setVersionCode(info.versionCode);
			update.setIgnored(false);
		}

		update.setVersionCode(info.versionCode);
		update.setVersionName(info.versionName);
		update.setPlatform(info.platform);
		update.setLanguages(ids);
		update.setType(info.type);
		update.setFileId(info.fileId);
		store.save(update);


		for (UpdateNews news : info.news) {
			DBUpdateNews updateNews = store.findFirst(DBUpdateNews.class,
					DBUpdateNewsDao.Properties.UpdateId.a(update.getId()),
					DBUpdateNewsDao.Properties.Language.a(news.language));

			if (updateNews == null) {
				updateNews = new DBUpdateNews();
				updateNews.setUpdate(update);
				updateNews.setLanguage(news.language);
			}
			updateNews.setText(news.text);
			store.save(updateNews);
		}
	}

	@Override()
	@SuppressLint("SimpleDateFormat")
	public Calendar scheduleUpdateCheck() {
		UpdateSettings settings = AppSetup.getInstance().getUpdateSettings();
		Locale locale = App.getAppResources().getConfiguration().locale;
		String days[] = settings.getDays().split(":");
		SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
		fmt.setTimeZone(new SimpleTimeZone(2, "UTC"));
		Date date;
		try {
			date = fmt.parse(settings.getTime());
		} catch (ParseException e) {
			g.a.a_2.b(e);
			date = new Date();
		}

		g.a.a_2.a("Parsed time " + date + ", ms " + date.getTime() + ", required " + settings.getTime());
		Calendar calendar = Calendar.getInstance(locale);
		int currentDay = calendar.get(Calendar.DAY_OF_WEEK);
		Calendar worker = (Calendar) calendar.clone();
		worker.set(Calendar.HOUR_OF_DAY, 0);
		worker.set(Calendar.MINUTE, 0);
		worker.set(Calendar.SECOND, 0);

		//Add hours minutes and seconds
		worker.add(Calendar.MILLISECOND, (int) date.getTime());

		int nextDayDiff = 7;
		for (String nextDay : days) {
			g.a.a_2.a("Check day " + nextDay);
			int diff = Integer.parseInt(nextDay) - currentDay;
			//Today counts only while its time is still ahead
			if (diff < 0 || diff == 0 && worker.getTimeInMillis() < System.currentTimeMillis()) {
				diff = 7 + diff;
			}
			if (nextDayDiff > diff) {
				g.a.a_2.a("next diff " + diff);
				nextDayDiff = diff;
			}
		}

		g.a.a_2.a("Diff: " + nextDayDiff);
		worker.add(Calendar.DAY_OF_WEEK, nextDayDiff);

		//If already in past, add a week
		if (worker.getTimeInMillis() < System.currentTimeMillis()) {
			worker.add(Calendar.DAY_OF_WEEK, 7);
		}
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss z");
		g.a.a_2.a("Scheduling at " + format.format(worker.getTime()));
		g.a.a_2.a("Time " + (int) date.getTime());

		settings.setNextCheckTime(worker.getTimeInMillis());
		store.save(settings);

		return worker;
	}

	/**
	 * Creates download observable
	 * @param id Database ID of the update
	 * @return Observable of download events
	 */
	public h_2<UpdateManager.Progress> createDownloadObservable(long id) {
		return h_2.a(store)
				.b(UpdateLoader.create(id))
				.b(b.b.g.a_2.b())
				.a(UpdateUrlMapper.create(this))
				.a(DownloadTaskMapper.create(this));
	}

	static DBUpdate loadUpdate(long id, AppSettings2 store) throws Exception {
		return store.load(DBUpdate.class, Long.valueOf(id));
	}


	// Downloads the update file, showing progress in a cancelable dialog
	@Override()
	public void downloadUpdate(Context context, long id) throws UpdateException {
		g.a.a_2.a("Downloading update %s", store.load(DBUpdate.class, id));
		final ProgressDialog mProgressDialog = new ProgressDialog(context);
		String path = getStoragePath();
		if (path == null || path.isEmpty()) {
			throw new UpdateException();
		}

		final String filePath = getApkFilePath();

		final b.b.b.b_2 downloader =
				createDownloadObservable(id)
						.a(b.b.a_2.BUFFER)
						.a(500L, TimeUnit.MILLISECONDS)
						.b(b.b.g.a_2.b())
						.a(b.b.a.b.a_2.a())
						.a(ProgressMessageConsumer.create(mProgressDialog),
								DownloadErrorConsumer.create(filePath, mProgressDialog),
								DownloadCompleteAction.create(this, mProgressDialog, context, filePath));

		mProgressDialog.setTitle(R.string.downloading_update_title);
		mProgressDialog.setCancelable(true);
		mProgressDialog.setOnCancelListener(dialog -> downloader.a());
		mProgressDialog.setIndeterminate(false);
		mProgressDialog.setButton(ProgressDialog.BUTTON_POSITIVE, context.getString(R.string.btn_cancel), CancelDownloadListener.create
				(downloader));
		mProgressDialog.show();
	}

	static void showProgress(ProgressDialog dialog, UpdateManager.Progress progress) throws Exception {
		dialog.setMessage(progress.toString());
		g.a.a_2.a("Download status: " + progress);
	}

	static void onDownloadError(String path, ProgressDialog dialog, Throwable error) throws Exception {
		g.a.a_2.b(error);
		File file = new File(path);
		if (file.exists() && !file.delete()) {
			g.a.a_2.c("Cannot delete temporary update file");
		}
		dialog.dismiss();
	}

	static void onDownloadComplete(AppUpdater updater, ProgressDialog dialog, Context context, String path)
			throws Exception {
		g.a.a_2.a("Download finished");
		dialog.dismiss();
		updater.installApk(context, path);
	}

	static void cancelDownload(b.b.b.b_2 downloader, DialogInterface dialog, int which) {
		g.a.a_2.a("Canceling downloading...");
		downloader.a();
		dialog.dismiss();
	}

	h_2<String> getUpdateUrlObservable(DBUpdate update) {
		return h_2.a(UpdateUrlSubscriber.create(this, update));
	}

	// Asks the server for the download URL of the given update
	static void requestUpdateUrl(AppUpdater updater, DBUpdate update, i_2 emitter) throws Exception {
		if (!emitter.b() && update != null) {
			g.a.a_2.a("update: %s, %d, %s", update.getVersionName(), update.getVersionCode(), update.getPlatform());
			updater.saveLastCheckTime();
			UpdateUrlResponse response = updater.service.getUpdateUrl(update.getFileId()).execute().body();
			if ((Boolean) com.b.a.d_2.b(response)
					.a(UrlDataMapper.getInstance())
					.a(UrlMapper.getInstance())
					.a(UrlNullCheck.getInstance())
					.c(Boolean.TRUE)) {
				g.a.a_2.c("Cannot get update URL!");
				emitter.a(new IOException("Cannot get update URL!"));
			} else {
				emitter.a(response.data.url);
				emitter.k_();
			}
		}
	}

	static UpdateUrlResponse.UrlData getUrlData(UpdateUrlResponse response) {
		return response.data;
	}

	static Boolean isUrlMissing(String url) {
		return url == null;
	}

	static String getUrl(UpdateUrlResponse.UrlData data) {
		return data.url;
	}

	private void installApk(Context context, String path) {
		Intent promptInstall = new Intent(Intent.ACTION_VIEW);
		promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		File file = new File(path);
		Uri uri;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			uri = FileProvider.getUriForFile(context,
					"com.iptvlocal.stb.provider", file);
		} else {
			uri = Uri.fromFile(file);
		}
		promptInstall.setDataAndType(uri, "application/vnd.android.package-archive");
		promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.getApplicationContext().startActivity(promptInstall);
	}

	// Handles chunked file download and sends progress notifications
	h_2<? extends UpdateManager.Progress> startDownloadTask(String url) {
		String tmpFile = getApkFilePath();
		File apk = new File(tmpFile);

		//Delete if such file already exists
		if (apk.exists()) {
			if (apk.delete()) {
				g.a.a_2.a("Previous update deleted");
			} else {
				return h_2.a(new ErrorProgress(""));
			}
		}

		g.a.a_2.a("Temporary file %s", tmpFile);

		return h_2.a(DownloadSubscriber.create(this, url, tmpFile));
	}

	// Downloads the file in 4 KB chunks, reporting progress about every 100 KB
	static void downloadFile(AppUpdater updater, String url, String path, i_2 emitter) throws Exception {
		e.e_2 source = null;
		e.d_2 sink = null;
		try {
			d.aa request = new d.aa.a_2().a(url).a();
			d.ac response = new d.x().a(request).b();
			if (!response.d()) {
				g.a.a_2.c("Cannot get response from server");
				response.h().close();
			} else {
				source = response.h().source();
				long contentLength = response.h().contentLength();
				g.a.a_2.a("Update file length %d", contentLength);
				sink = e.l.a(e.l.b(new File(path)));
				long downloaded = 0L;
				long sinceLastProgress = 0L;
				while (!emitter.b()) {
					long read = source.read(sink.b(), 4096L);
					if (read == -1L) {
						break;
					}
					downloaded += read;
					sinceLastProgress += read;
					if (sinceLastProgress > 102400L) {
						emitter.a(updater.new DownloadProgress(downloaded, contentLength));
						sinceLastProgress = 0L;
					}
				}
				g.a.a_2.a("Closing input and output. Downloaded %d of %d", downloaded, contentLength);
				source.close();
				sink.flush();
				sink.close();
				emitter.k_();
				return;
			}
		} catch (InterruptedIOException ex) {
			emitter.a(ex);
			return;
		} catch (IOException ex) {
			emitter.a(ex);
			return;
		} finally {
			org.apache.a.b.c_2.a(source);
			org.apache.a.b.c_2.a(sink);
		}
		emitter.a(new RuntimeException("Cannot download update file"));
	}

	/**
	 * Progress object for downloads
	 */
	private class DownloadProgress implements Progress {
		long downloaded = 0;
		long total = 0;

		DownloadProgress(long downloaded, long total) {
			this.downloaded = downloaded;
			this.total = total;
		}

		@Override
		@SuppressLint("DefaultLocale")
		public String toString() {
			return String.format("Downloaded %1$s of %2$s",
					SizeFormatter.format(downloaded, true),
					SizeFormatter.format(total, true)
			);
		}
	}
}
