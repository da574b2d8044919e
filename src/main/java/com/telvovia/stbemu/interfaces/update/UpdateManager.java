package com.telvovia.stbemu.interfaces.update;

import android.content.Context;

import com.telvovia.stbemu.interfaces.update.exceptions.UpdateException;
import com.telvovia.stbemu.interfaces.update.models.UpdateResponse;

import io.reactivex.Observable;
import java.util.Calendar;

/**
 * App updates: checks the update server, schedules the next check, downloads and installs an update.
 */
public interface UpdateManager {

	/**
	 * Asks the update server for updates and stores them with their news.
	 */
	Observable<UpdateResponse> checkUpdates();

	/**
	 * Computes and stores the time of the next check.
	 */
	Calendar scheduleUpdateCheck();

	/**
	 * Downloads the stored update with this database id, then hands it to the installer.
	 */
	void downloadUpdate(Context context, long id) throws UpdateException;

	/**
	 * A download event; its toString() is the message shown.
	 */
	interface Progress {
	}
}
