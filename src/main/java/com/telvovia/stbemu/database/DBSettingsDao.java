/*
 * Stores SettingsEntity objects, one row of fifteen columns each, in the SETTINGS table for
 * greenDAO. createTable and dropTable manage the schema; the two bindValues overloads copy fields
 * into a statement by 1-based position, and readEntity copies them back by 0-based cursor position
 * plus an offset. The Properties ordinals, the column order in createTable, the bind indexes and
 * the read indexes must therefore all change together. The _id key decides whether an entity is
 * inserted or updated.
 */
package com.telvovia.stbemu.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SETTINGS".
 */
public class DBSettingsDao extends AbstractDao<SettingsEntity, Long> {

	public static final String TABLENAME = "SETTINGS";

	/**
	 * Properties of entity SettingsEntity.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		/**
		 * Stored as a plain INTEGER with no foreign key in createTable, so the profile it names is
		 * not checked by the database.
		 */
		public final static Property CurrentProfileId = new Property(1, Long.class, "currentProfileId", false, "CURRENT_PROFILE_ID");
		/**
		 * Booleans are kept in INTEGER columns as 1 or 0, since SQLite has no boolean type.
		 */
		public final static Property AutoStartOnBoot = new Property(2, Boolean.class, "autoStartOnBoot", false, "AUTO_START_ON_BOOT");
		public final static Property Language = new Property(3, String.class, "language", false, "LANGUAGE");
		public final static Property AspectRatio = new Property(4, Integer.class, "aspectRatio", false, "ASPECT_RATIO");
		public final static Property UpdatePath = new Property(5, String.class, "updatePath", false, "UPDATE_PATH");
		public final static Property RemoteControlEnabled = new Property(6, Boolean.class, "remoteControlEnabled", false, "REMOTE_CONTROL_ENABLED");
		public final static Property RemoteControlName = new Property(7, String.class, "remoteControlName", false, "REMOTE_CONTROL_NAME");
		public final static Property RemoteControlPort = new Property(8, Integer.class, "remoteControlPort", false, "REMOTE_CONTROL_PORT");
		public final static Property RemoteKey = new Property(9, String.class, "remoteKey", false, "REMOTE_KEY");
		public final static Property ProvidersUrl = new Property(10, String.class, "providersUrl", false, "PROVIDERS_URL");
		public final static Property UpdatesUrl = new Property(11, String.class, "updatesUrl", false, "UPDATES_URL");
		public final static Property ImageVersion = new Property(12, String.class, "imageVersion", false, "IMAGE_VERSION");
		public final static Property ImageDate = new Property(13, String.class, "imageDate", false, "IMAGE_DATE");
		public final static Property ImageDescription = new Property(14, String.class, "imageDescription", false, "IMAGE_DESCRIPTION");
	}

	public DBSettingsDao(DaoConfig config) {
		super(config);
	}

	public DBSettingsDao(DaoConfig config, DBSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		// The same prefix turns the statement into CREATE TABLE IF NOT EXISTS, so calling it on a
		// database that already has the table does nothing.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// Every column except _id is nullable, matching the boxed field types; an unset field is
		// stored as NULL rather than a default value.
		db.execSQL("CREATE TABLE " + constraint + "\"SETTINGS\" (" + //
				"\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
				"\"CURRENT_PROFILE_ID\" INTEGER," + // 1: currentProfileId
				"\"AUTO_START_ON_BOOT\" INTEGER," + // 2: autoStartOnBoot
				"\"LANGUAGE\" TEXT," + // 3: language
				"\"ASPECT_RATIO\" INTEGER," + // 4: aspectRatio
				"\"UPDATE_PATH\" TEXT," + // 5: updatePath
				"\"REMOTE_CONTROL_ENABLED\" INTEGER," + // 6: remoteControlEnabled
				"\"REMOTE_CONTROL_NAME\" TEXT," + // 7: remoteControlName
				"\"REMOTE_CONTROL_PORT\" INTEGER," + // 8: remoteControlPort
				"\"REMOTE_KEY\" TEXT," + // 9: remoteKey
				"\"PROVIDERS_URL\" TEXT," + // 10: providersUrl
				"\"UPDATES_URL\" TEXT," + // 11: updatesUrl
				"\"IMAGE_VERSION\" TEXT," + // 12: imageVersion
				"\"IMAGE_DATE\" TEXT," + // 13: imageDate
				"\"IMAGE_DESCRIPTION\" TEXT);"); // 14: imageDescription
	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SETTINGS\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, SettingsEntity entity) {
		// Clearing first is required because greenDAO reuses the statement: any null field below
		// is skipped and so stays NULL instead of keeping the previous entity's value.
		stmt.clearBindings();
		Long id = entity.getId();
		// A null id leaves _id unbound, so SQLite picks a new rowid on insert; AUTOINCREMENT keeps
		// it above every id used before, even those of deleted rows.
		if (id != null) {
			stmt.bindLong(1, id);
		}
		Long currentProfileId = entity.getCurrentProfileId();
		if (currentProfileId != null) {
			stmt.bindLong(2, currentProfileId);
		}
		Boolean autoStartOnBoot = entity.getAutoStartOnBoot();
		if (autoStartOnBoot != null) {
			// true is bound as 1 and false as 0; null is left unbound and reads back as null, so
			// all three states survive a round trip.
			stmt.bindLong(3, autoStartOnBoot ? 1L : 0L);
		}
		String language = entity.getLanguage();
		if (language != null) {
			stmt.bindString(4, language);
		}
		Integer aspectRatio = entity.getAspectRatio();
		if (aspectRatio != null) {
			// Integer fields are widened to long, the only integer bind the statement offers, and
			// read back with getInt.
			stmt.bindLong(5, aspectRatio);
		}
		String updatePath = entity.getUpdatePath();
		if (updatePath != null) {
			stmt.bindString(6, updatePath);
		}
		Boolean remoteControlEnabled = entity.getRemoteControlEnabled();
		if (remoteControlEnabled != null) {
			stmt.bindLong(7, remoteControlEnabled ? 1L : 0L);
		}
		String remoteControlName = entity.getRemoteControlName();
		if (remoteControlName != null) {
			stmt.bindString(8, remoteControlName);
		}
		Integer remoteControlPort = entity.getRemoteControlPort();
		if (remoteControlPort != null) {
			stmt.bindLong(9, remoteControlPort);
		}
		String remoteKey = entity.getRemoteKey();
		if (remoteKey != null) {
			stmt.bindString(10, remoteKey);
		}
		String providersUrl = entity.getProvidersUrl();
		if (providersUrl != null) {
			stmt.bindString(11, providersUrl);
		}
		String updatesUrl = entity.getUpdatesUrl();
		if (updatesUrl != null) {
			stmt.bindString(12, updatesUrl);
		}
		String imageVersion = entity.getImageVersion();
		if (imageVersion != null) {
			stmt.bindString(13, imageVersion);
		}
		String imageDate = entity.getImageDate();
		if (imageDate != null) {
			stmt.bindString(14, imageDate);
		}
		String imageDescription = entity.getImageDescription();
		if (imageDescription != null) {
			// imageDescription has ordinal 14, so it binds at 1-based position 15 and is read at
			// offset plus 14.
			stmt.bindString(15, imageDescription);
		}
	}

	@Override
	protected final void bindValues(SQLiteStatement stmt, SettingsEntity entity) {
		// Same bindings as the overload above, for the platform SQLiteStatement; both must be
		// edited together or rows would differ by statement type.
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		Long currentProfileId = entity.getCurrentProfileId();
		if (currentProfileId != null) {
			stmt.bindLong(2, currentProfileId);
		}
		Boolean autoStartOnBoot = entity.getAutoStartOnBoot();
		if (autoStartOnBoot != null) {
			stmt.bindLong(3, autoStartOnBoot ? 1L : 0L);
		}
		String language = entity.getLanguage();
		if (language != null) {
			stmt.bindString(4, language);
		}
		Integer aspectRatio = entity.getAspectRatio();
		if (aspectRatio != null) {
			stmt.bindLong(5, aspectRatio);
		}
		String updatePath = entity.getUpdatePath();
		if (updatePath != null) {
			stmt.bindString(6, updatePath);
		}
		Boolean remoteControlEnabled = entity.getRemoteControlEnabled();
		if (remoteControlEnabled != null) {
			stmt.bindLong(7, remoteControlEnabled ? 1L : 0L);
		}
		String remoteControlName = entity.getRemoteControlName();
		if (remoteControlName != null) {
			stmt.bindString(8, remoteControlName);
		}
		Integer remoteControlPort = entity.getRemoteControlPort();
		if (remoteControlPort != null) {
			stmt.bindLong(9, remoteControlPort);
		}
		String remoteKey = entity.getRemoteKey();
		if (remoteKey != null) {
			stmt.bindString(10, remoteKey);
		}
		String providersUrl = entity.getProvidersUrl();
		if (providersUrl != null) {
			stmt.bindString(11, providersUrl);
		}
		String updatesUrl = entity.getUpdatesUrl();
		if (updatesUrl != null) {
			stmt.bindString(12, updatesUrl);
		}
		String imageVersion = entity.getImageVersion();
		if (imageVersion != null) {
			stmt.bindString(13, imageVersion);
		}
		String imageDate = entity.getImageDate();
		if (imageDate != null) {
			stmt.bindString(14, imageDate);
		}
		String imageDescription = entity.getImageDescription();
		if (imageDescription != null) {
			stmt.bindString(15, imageDescription);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		// The key sits in the first column of the entity's slice, so offset + 0 is read; a NULL
		// there yields a null key.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public SettingsEntity readEntity(Cursor cursor, int offset) {
		// Builds an empty entity and fills it through the three-argument readEntity, so column
		// reading lives in one place.
		SettingsEntity entity = new SettingsEntity();
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, SettingsEntity entity, int offset) {
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setCurrentProfileId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
		// Any non-zero stored value reads as true, so 1 gives true and 0 false; NULL stays null.
		entity.setAutoStartOnBoot(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
		entity.setLanguage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setAspectRatio(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
		entity.setUpdatePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setRemoteControlEnabled(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
		entity.setRemoteControlName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
		entity.setRemoteControlPort(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
		entity.setRemoteKey(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
		entity.setProvidersUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
		entity.setUpdatesUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
		entity.setImageVersion(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
		entity.setImageDate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
		entity.setImageDescription(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
	}

	@Override
	protected final Long updateKeyAfterInsert(SettingsEntity entity, long rowId) {
		// Copies the rowid SQLite assigned into the entity, so a later save of the same object
		// updates that row instead of inserting a new one.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(SettingsEntity entity) {
		// Returns null for a null entity instead of throwing; hasKey, by contrast, needs a
		// non-null entity.
		return entity != null ? entity.getId() : null;
	}

	@Override
	public boolean hasKey(SettingsEntity entity) {
		// greenDAO's save uses this to choose an update when the id is set and an insert when it
		// is null.
		return entity.getId() != null;
	}

	@Override
	protected final boolean isEntityUpdateable() {
		// Allows readEntity to refill an existing instance, as refresh does, instead of only
		// building new ones.
		return true;
	}
}
