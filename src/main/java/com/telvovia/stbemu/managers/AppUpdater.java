/*
 * Checks a remote update service for newer app builds, stores the returned update entries and
 * their per-language news in the local database, computes and saves the next scheduled check,
 * downloads a chosen build's APK and hands it to the system installer. The constructor must settle
 * the storage directory first, because a single fixed APK path under it is shared by cleanup,
 * download, error handling and install. Checking, URL lookup and downloading run as RxJava
 * Observable chains built from small callback objects. The static helpers here take the updater
 * explicitly and use its service and store fields. Update settings and the storage path are
 * persisted through the same store.
 */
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

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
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

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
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

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import org.apache.commons.io.IOUtils;
import org.greenrobot.greendao.database.Database;
import retrofit2.Call;
import timber.log.Timber;

public class AppUpdater implements UpdateManager {
	/** Update server API */
	AppUpdateService service;
	/** Updates store */
	AppSettings2 store;
	/**
	 * Holds the update storage path; it is written back through store whenever detection changes
	 * it.
	 */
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

	/**
	 * Tries the public Downloads folder first, then the external storage root, and keeps the first
	 * that exists, is a directory and is writable. If neither passes, an empty path is stored, and
	 * downloadUpdate then throws UpdateException.
	 */
	private void detectStorageDirectory() {
		// Attempt to detect writable path
		Optional path = Stream.of(new File[]{
				Environment
						.getExternalStoragePublicDirectory(
								Environment.DIRECTORY_DOWNLOADS
						).getAbsoluteFile(),
				Environment.getExternalStorageDirectory().getAbsoluteFile(),
		})
				.filter(WritableDirectoryPredicate.getInstance())
				.findFirst();

		if (path.isPresent()) {
			settings.setUpdatePath(((File) path.get()).getAbsolutePath());
		} else {
			settings.setUpdatePath("");
		}
		// Persisting the result lets later constructions skip detection once a usable path has
		// been found.
		store.save(settings);
	}

	// Predicate, checks if given path is a writable Directory
	static boolean isWritableDirectory(File dir) {
		return dir.exists() && dir.isDirectory() && dir.canWrite();
	}

	public String getStoragePath() {
		return settings.getUpdatePath();
	}

	/**
	 * The file name is fixed, so cleanup, download, error handling and install all point at the
	 * same file.
	 */
	private String getApkFilePath() {
		return new File(getStoragePath(), "com.iptvlocal.stb.apk").getPath();
	}

	/**
	 * Removes an APK left by an earlier run; a failed delete is only logged.
	 */
	private void cleanTemporaryData() {
		Timber.d("cleanTemporaryData()");
		File apk = new File(getApkFilePath());
		if (apk.exists()) {
			if (apk.delete()) {
				Timber.d("Old update file deleted");
			} else {
				Timber.d("Cannot remote temporary apk file!");
			}
		}
	}

	//Returns supported two characters language code
	public static String getSupportedLanguage() {
		// Example: setting "default" on a German system gives "de", which matches none of en, ru
		// or uk, so "en" is returned; a stored "uk" returns "uk".
		String lang = AppSetup.getInstance().getSettings().getLanguage();

		//If default language is selected, get it from system
		if ("default".equals(lang)) {
			lang = Locale.getDefault().getLanguage();
		}

		//If locale is not supported, fallback to default (English)
		return (String) Stream.of(new String[]{"en", "ru", "uk"})
				.filter(LanguageFilter.create(lang))
				.findFirst()
				.orElse("en");
	}

	/**
	 * Exact, case-sensitive comparison, so "EN" does not match "en".
	 */
	static boolean matchesLanguage(String language, String candidate) {
		return candidate.equals(language);
	}

	@Override()
	public Observable<UpdateResponse> checkUpdates() {
		Timber.d("checkUpdates()");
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
		Timber.d("Platform: %s, version code: %d, application id: %s", platform, 10090602,
				"com.iptvlocal.stb");

		// The request is deferred until something subscribes.
		return Observable.create(CheckUpdatesSubscriber.create(this, platform));
	}

	// Stores the time of this check in the update settings
	private void saveLastCheckTime() {
		UpdateSettings updateSettings = AppSetup.getInstance().getUpdateSettings();
		updateSettings.setLastCheckTime(System.currentTimeMillis());
		store.save(updateSettings);
	}

	// Requests the list of available updates from the server and stores it
	static void requestUpdates(AppUpdater updater, String platform, ObservableEmitter emitter) throws Exception {
		updater.saveLastCheckTime();
		Call<UpdateResponse> call = updater.service.checkUpdates(10090602, "com.iptvlocal.stb", platform, "");
		try {
			UpdateResponse response = call.execute().body();
			updater.saveUpdateData(response);
			if (response != null) {
				Timber.d("Got response: " + response + " -> " + response.updates.size());
				emitter.onNext(response);
			}
			emitter.onComplete();
		} catch (IOException e) {
			emitter.onError(e);
		}
	}

	/**
	 * Null data is logged and skipped. Otherwise the store is mapped to its session and then to
	 * its database, and the write runs only if every mapping yields a value.
	 */
	private void saveUpdateData(UpdateResponse data) {
		if (data == null) {
			Timber.w("Update data is NULL");
			return;
		}

		// Save received updates to database
		Optional.of(store)
				.map(SessionMapper.getInstance())
				.map(DatabaseMapper.getInstance())
				.ifPresent(UpdateDataSaver.create(this, data));
	}

	// Replaces stored updates having the received file ids, in a single transaction
	static void saveInTransaction(AppUpdater updater, UpdateResponse data, Database database) {
		try {
			database.beginTransaction();
			List fileIds = (List) Optional.ofNullable(data)
					.map(UpdatesListMapper.getInstance())
					.stream()
					.flatMap(ListStreamMapper.getInstance())
					.peek(UpdateLogger.getInstance())
					.map(FileIdMapper.getInstance())
					.collect(Collectors.toList());
			List oldUpdates = updater.store.findAll(DBUpdate.class, DBUpdateDao.Properties.FileId.in(fileIds));
			updater.store.deleteAll(oldUpdates);
			Stream.of(data.updates).forEach(UpdateInfoSaver.create(updater));
			database.setTransactionSuccessful();
		} catch (Exception e) {
			Timber.e(e);
			throw e;
		} finally {
			database.endTransaction();
		}
	}

	static List getUpdates(UpdateResponse data) {
		return data.updates;
	}

	static void logUpdate(UpdateInfo info) {
		Timber.d("Update: %d, %s, %d", info.versionCode, info.versionName, info.type);
	}

	static String getFileId(UpdateInfo info) {
		return info.fileId;
	}

	/**
	 * Upserts one entry. An existing row with the same version code, platform and language string
	 * is reused and keeps its ignored flag; otherwise a new row starts as not ignored. Languages
	 * are joined with commas, e.g. [en, ru] becomes "en,ru", so matching depends on list order.
	 */
	final void saveUpdateInfo(UpdateInfo info) {
		String ids = TextUtils.join(",", info.languages);
		DBUpdate update = store.findFirst(DBUpdate.class,
				DBUpdateDao.Properties.VersionCode.eq(info.versionCode),
				DBUpdateDao.Properties.Platform.eq(info.platform),
				DBUpdateDao.Properties.Languages.eq(ids));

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
		// The news lookup below uses update.getId(), so the row is saved first.
		store.save(update);


		// News rows are keyed by update id and language: existing text is overwritten, new
		// languages are added, and languages missing from the response are left as they are.
		for (UpdateNews news : info.news) {
			DBUpdateNews updateNews = store.findFirst(DBUpdateNews.class,
					DBUpdateNewsDao.Properties.UpdateId.eq(update.getId()),
					DBUpdateNewsDao.Properties.Language.eq(news.language));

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
		UpdateSettings updateSettings = AppSetup.getInstance().getUpdateSettings();
		Locale locale = App.getAppResources().getConfiguration().locale;
		String days[] = updateSettings.getDays().split(":");
		// Parsing "HH:mm" in this zone yields a millisecond count from the start of the epoch day,
		// roughly the offset from midnight, e.g. "07:30" gives about 27,000,000.
		SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
		fmt.setTimeZone(new SimpleTimeZone(2, "UTC"));
		Date date;
		try {
			date = fmt.parse(updateSettings.getTime());
		} catch (ParseException e) {
			Timber.e(e);
			date = new Date();
		}

		Timber.d("Parsed time " + date + ", ms " + date.getTime() + ", required " + updateSettings.getTime());
		Calendar calendar = Calendar.getInstance(locale);
		int currentDay = calendar.get(Calendar.DAY_OF_WEEK);
		// worker starts at today's midnight (the millisecond field is not reset) and then gets the
		// parsed offset added.
		Calendar worker = (Calendar) calendar.clone();
		worker.set(Calendar.HOUR_OF_DAY, 0);
		worker.set(Calendar.MINUTE, 0);
		worker.set(Calendar.SECOND, 0);

		//Add hours minutes and seconds
		worker.add(Calendar.MILLISECOND, (int) date.getTime());

		// Keeps the smallest number of days ahead. Example: today Wednesday (4) with days "2:6":
		// 2-4=-2 becomes 5 and 6-4 gives 2, so 2 wins. A day equal to today counts as 0 only while
		// today's time is still ahead; otherwise it counts as 7.
		int nextDayDiff = 7;
		for (String nextDay : days) {
			Timber.d("Check day " + nextDay);
			int diff = Integer.parseInt(nextDay) - currentDay;
			//Today counts only while its time is still ahead
			if (diff < 0 || diff == 0 && worker.getTimeInMillis() < System.currentTimeMillis()) {
				diff = 7 + diff;
			}
			if (nextDayDiff > diff) {
				Timber.d("next diff " + diff);
				nextDayDiff = diff;
			}
		}

		Timber.d("Diff: " + nextDayDiff);
		worker.add(Calendar.DAY_OF_WEEK, nextDayDiff);

		//If already in past, add a week
		if (worker.getTimeInMillis() < System.currentTimeMillis()) {
			worker.add(Calendar.DAY_OF_WEEK, 7);
		}
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss z");
		Timber.d("Scheduling at " + format.format(worker.getTime()));
		Timber.d("Time " + (int) date.getTime());

		updateSettings.setNextCheckTime(worker.getTimeInMillis());
		store.save(updateSettings);

		return worker;
	}

	/**
	 * Creates download observable
	 * @param id Database ID of the update
	 * @return Observable of download events
	 */
	public Observable<UpdateManager.Progress> createDownloadObservable(long id) {
		// Loads the row by id on the io scheduler, asks the server for its URL, then streams
		// download progress; an error in any stage ends the whole stream.
		return Observable.just(store)
				.map(UpdateLoader.create(id))
				.subscribeOn(Schedulers.io())
				.flatMap(UpdateUrlMapper.create(this))
				.flatMap(DownloadTaskMapper.create(this));
	}

	static DBUpdate loadUpdate(long id, AppSettings2 store) throws Exception {
		return store.load(DBUpdate.class, id);
	}


	// Downloads the update file, showing progress in a cancelable dialog
	@Override()
	public void downloadUpdate(Context context, long id) throws UpdateException {
		Timber.d("Downloading update %s", store.load(DBUpdate.class, id));
		final ProgressDialog progressDialog = new ProgressDialog(context);
		String path = getStoragePath();
		// Fails before any network work when no writable directory was found at startup.
		if (path == null || path.isEmpty()) {
			throw new UpdateException();
		}

		final String filePath = getApkFilePath();

		// Progress is buffered and sampled every 500 ms, so the dialog changes at most twice a
		// second. Events arrive on the main thread because the handlers touch the dialog.
		final Disposable downloader =
				createDownloadObservable(id)
						.toFlowable(BackpressureStrategy.BUFFER)
						.sample(500L, TimeUnit.MILLISECONDS)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(ProgressMessageConsumer.create(progressDialog),
								DownloadErrorConsumer.create(filePath, progressDialog),
								DownloadCompleteAction.create(this, progressDialog, context, filePath));

		progressDialog.setTitle(R.string.downloading_update_title);
		progressDialog.setCancelable(true);
		// Back-cancel and the button dispose the same subscription, so no later progress, error or
		// completion handler runs.
		progressDialog.setOnCancelListener(dialog -> downloader.dispose());
		progressDialog.setIndeterminate(false);
		progressDialog.setButton(ProgressDialog.BUTTON_POSITIVE, context.getString(R.string.btn_cancel), CancelDownloadListener.create
				(downloader));
		progressDialog.show();
	}

	static void showProgress(ProgressDialog dialog, UpdateManager.Progress progress) throws Exception {
		dialog.setMessage(progress.toString());
		Timber.d("Download status: " + progress);
	}

	/**
	 * Removes the partial APK so a truncated file is not left behind; a failed delete is only
	 * logged.
	 */
	static void onDownloadError(String path, ProgressDialog dialog, Throwable error) throws Exception {
		Timber.e(error);
		File file = new File(path);
		if (file.exists() && !file.delete()) {
			Timber.w("Cannot delete temporary update file");
		}
		dialog.dismiss();
	}

	/**
	 * The installer reads the file from the shared APK path that the download just wrote.
	 */
	static void onDownloadComplete(AppUpdater updater, ProgressDialog dialog, Context context, String path)
			throws Exception {
		Timber.d("Download finished");
		dialog.dismiss();
		updater.installApk(context, path);
	}

	/**
	 * After disposal no completion runs and no installer starts. The partial file stays until the
	 * next download or construction deletes it.
	 */
	static void cancelDownload(Disposable downloader, DialogInterface dialog, int which) {
		Timber.d("Canceling downloading...");
		downloader.dispose();
		dialog.dismiss();
	}

	Observable<String> getUpdateUrlObservable(DBUpdate update) {
		return Observable.create(UpdateUrlSubscriber.create(this, update));
	}

	// Asks the server for the download URL of the given update
	static void requestUpdateUrl(AppUpdater updater, DBUpdate update, ObservableEmitter emitter) throws Exception {
		if (!emitter.isDisposed() && update != null) {
			Timber.d("update: %s, %d, %s", update.getVersionName(), update.getVersionCode(), update.getPlatform());
			updater.saveLastCheckTime();
			UpdateUrlResponse response = updater.service.getUpdateUrl(update.getFileId()).execute().body();
			// A null response, data or url empties the Optional, and orElse turns that into TRUE,
			// which is reported as an IOException.
			if ((Boolean) Optional.ofNullable(response)
					.map(UrlDataMapper.getInstance())
					.map(UrlMapper.getInstance())
					.map(UrlNullCheck.getInstance())
					.orElse(Boolean.TRUE)) {
				Timber.w("Cannot get update URL!");
				emitter.onError(new IOException("Cannot get update URL!"));
			} else {
				emitter.onNext(response.data.url);
				emitter.onComplete();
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

	/**
	 * From Android N on, file URIs cannot be passed to other apps, so a FileProvider content URI
	 * with a read grant is used; older versions get a plain file URI. NEW_TASK is needed because
	 * the application context, not an activity, starts the installer.
	 */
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
	Observable<? extends UpdateManager.Progress> startDownloadTask(String url) {
		String tmpFile = getApkFilePath();
		File apk = new File(tmpFile);

		//Delete if such file already exists
		if (apk.exists()) {
			if (apk.delete()) {
				Timber.d("Previous update deleted");
			} else {
				return Observable.just(new ErrorProgress(""));
			}
		}

		Timber.d("Temporary file %s", tmpFile);

		return Observable.create(DownloadSubscriber.create(this, url, tmpFile));
	}

	// Downloads the file in 4 KB chunks, reporting progress about every 100 KB
	static void downloadFile(AppUpdater updater, String url, String path, ObservableEmitter emitter) throws Exception {
		BufferedSource source = null;
		BufferedSink sink = null;
		try {
			Request request = new Request.Builder().url(url).build();
			Response response = new OkHttpClient().newCall(request).execute();
			if (!response.isSuccessful()) {
				Timber.w("Cannot get response from server");
				response.body().close();
			} else {
				source = response.body().source();
				// OkHttp reports -1 here when the server sends no length, and that value is passed
				// on as the total.
				long contentLength = response.body().contentLength();
				Timber.d("Update file length %d", contentLength);
				sink = Okio.buffer(Okio.sink(new File(path)));
				long downloaded = 0L;
				long sinceLastProgress = 0L;
				while (!emitter.isDisposed()) {
					long read = source.read(sink.buffer(), 4096L);
					if (read == -1L) {
						break;
					}
					downloaded += read;
					sinceLastProgress += read;
					if (sinceLastProgress > 102400L) {
						emitter.onNext(updater.new DownloadProgress(downloaded, contentLength));
						sinceLastProgress = 0L;
					}
				}
				Timber.d("Closing input and output. Downloaded %d of %d", downloaded, contentLength);
				source.close();
				sink.flush();
				sink.close();
				emitter.onComplete();
				return;
			}
		} catch (InterruptedIOException ex) {
			emitter.onError(ex);
			return;
		} catch (IOException ex) {
			emitter.onError(ex);
			return;
		} finally {
			// closeQuietly covers the exception paths where the explicit closes above were never
			// reached.
			IOUtils.closeQuietly(source);
			IOUtils.closeQuietly(sink);
		}
		// Reached only when the server answered with a non-success status, after its body was
		// closed.
		emitter.onError(new RuntimeException("Cannot download update file"));
	}

	/**
	 * Progress object for downloads
	 */
	private class DownloadProgress implements Progress {
		long downloaded = 0;
		long total = 0;

		/**
		 * Built with updater.new in downloadFile because this is an inner class of the updater.
		 */
		DownloadProgress(long downloaded, long total) {
			this.downloaded = downloaded;
			this.total = total;
		}

		@Override
		@SuppressLint("DefaultLocale")
		public String toString() {
			// This text becomes the dialog message through showProgress.
			return String.format("Downloaded %1$s of %2$s",
					SizeFormatter.format(downloaded, true),
					SizeFormatter.format(total, true)
			);
		}
	}
}
