package com.telvovia.stbemu.upgrade;

import android.database.Cursor;

import java.util.UUID;

import org.greenrobot.greendao.database.Database;

import com.telvovia.stbemu.database.DBProfileDao;
import timber.log.Timber;

/**
 * Brings profiles restored from a backup of an older app version up to what this version's
 * profiles carry from their creation: a uuid and (empty) tasks data.
 */
public class Upgrader {

	public static void convertProfiles(Database database) {
		String table = DBProfileDao.TABLENAME;
		database.beginTransaction();
		try {
			Cursor cursor = database.rawQuery("SELECT " + DBProfileDao.Properties.Id.columnName + " FROM " + table
					+ " WHERE " + DBProfileDao.Properties.Uuid.columnName + " IS NULL", null);
			try {
				while (cursor.moveToNext()) {
					database.execSQL("UPDATE " + table + " SET " + DBProfileDao.Properties.Uuid.columnName + " = ? WHERE "
							+ DBProfileDao.Properties.Id.columnName + " = ?", new Object[] {UUID.randomUUID().toString(), cursor.getLong(0)});
				}
			} finally {
				cursor.close();
			}
			database.execSQL("UPDATE " + table + " SET " + DBProfileDao.Properties.TasksData.columnName + " = ? WHERE "
					+ DBProfileDao.Properties.TasksData.columnName + " IS NULL", new Object[] {""});
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
		Timber.d("Profiles converted");
	}
}
