/*
 * Persists DBUpdate objects in the APP_UPDATE table for greenDAO. Unlike the other DAOs here,
 * three fields are primitives, so createTable marks VERSION_CODE, TYPE and IGNORED NOT NULL,
 * bindValues binds them unconditionally and readEntity reads them without a null check, while the
 * id and the text fields follow the skip-if-null pattern. The two bindValues overloads and
 * readEntity must keep the same column positions as the Properties ordinals.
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
 * DAO for table "APP_UPDATE".
 */
public class DBUpdateDao extends AbstractDao<DBUpdate, Long> {

	public static final String TABLENAME = "APP_UPDATE";

	/**
	 * Properties of entity DBUpdate.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property VersionCode = new Property(1, Integer.class, "versionCode", false, "VERSION_CODE");
		public final static Property VersionName = new Property(2, String.class, "versionName", false, "VERSION_NAME");
		public final static Property Platform = new Property(3, String.class, "platform", false, "PLATFORM");
		public final static Property Languages = new Property(4, String.class, "languages", false, "LANGUAGES");
		public final static Property Type = new Property(5, Integer.class, "type", false, "TYPE");
		public final static Property FileId = new Property(6, String.class, "fileId", false, "FILE_ID");
		public final static Property Ignored = new Property(7, Boolean.class, "ignored", false, "IGNORED");
	}

	public DBUpdateDao(DaoConfig config) {
		super(config);
	}

	public DBUpdateDao(DaoConfig config, DBSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// NOT NULL on the three primitive columns matches bindValues, which always supplies them,
		// so an insert through this DAO never violates it.
		db.execSQL("CREATE TABLE " + constraint + "\"APP_UPDATE\" (" + //
				"\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
				"\"VERSION_CODE\" INTEGER NOT NULL," + // 1: versionCode
				"\"VERSION_NAME\" TEXT," + // 2: versionName
				"\"PLATFORM\" TEXT," + // 3: platform
				"\"LANGUAGES\" TEXT," + // 4: languages
				"\"TYPE\" INTEGER NOT NULL," + // 5: type
				"\"FILE_ID\" TEXT," + // 6: fileId
				"\"IGNORED\" INTEGER NOT NULL);"); // 7: ignored
	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_UPDATE\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, DBUpdate entity) {
		// Clearing first stops a reused statement from carrying the previous entity's strings into
		// a row where this entity's are null.
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		// Bound without a null check because getVersionCode returns an int; an unset code is
		// stored as 0.
		stmt.bindLong(2, entity.getVersionCode());
		String versionName = entity.getVersionName();
		if (versionName != null) {
			stmt.bindString(3, versionName);
		}
		String platform = entity.getPlatform();
		if (platform != null) {
			stmt.bindString(4, platform);
		}
		String languages = entity.getLanguages();
		if (languages != null) {
			stmt.bindString(5, languages);
		}
		stmt.bindLong(6, entity.getType());
		String fileId = entity.getFileId();
		if (fileId != null) {
			stmt.bindString(7, fileId);
		}
		// ignored is stored as 1 for true and 0 for false.
		stmt.bindLong(8, entity.isIgnored() ? 1L : 0L);
	}

	@Override
	protected final void bindValues(SQLiteStatement stmt, DBUpdate entity) {
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		stmt.bindLong(2, entity.getVersionCode());
		String versionName = entity.getVersionName();
		if (versionName != null) {
			stmt.bindString(3, versionName);
		}
		String platform = entity.getPlatform();
		if (platform != null) {
			stmt.bindString(4, platform);
		}
		String languages = entity.getLanguages();
		if (languages != null) {
			stmt.bindString(5, languages);
		}
		stmt.bindLong(6, entity.getType());
		String fileId = entity.getFileId();
		if (fileId != null) {
			stmt.bindString(7, fileId);
		}
		// Must stay identical to the DatabaseStatement overload above, position for position.
		stmt.bindLong(8, entity.isIgnored() ? 1L : 0L);
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public DBUpdate readEntity(Cursor cursor, int offset) {
		DBUpdate entity = new DBUpdate();
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, DBUpdate entity, int offset) {
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		// No isNull check here: the column is NOT NULL, so a row written by this DAO always holds
		// a number.
		entity.setVersionCode(cursor.getInt(offset + 1));
		entity.setVersionName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setPlatform(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setLanguages(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setType(cursor.getInt(offset + 5));
		entity.setFileId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		// Any non-zero value reads as true, so a stored 1 restores ignored as true and 0 as false.
		entity.setIgnored(cursor.getShort(offset + 7) != 0);
	}

	@Override
	protected final Long updateKeyAfterInsert(DBUpdate entity, long rowId) {
		// Copies the assigned rowid into the entity and returns it as the key, so a later update
		// of the same object targets that row.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(DBUpdate entity) {
		return entity != null ? entity.getId() : null;
	}

	@Override
	public boolean hasKey(DBUpdate entity) {
		// An update without an id has no row to target, so greenDAO's save inserts when this
		// returns false.
		return entity.getId() != null;
	}

	@Override
	protected final boolean isEntityUpdateable() {
		// true lets readEntity refill an existing DBUpdate in place, for example on refresh.
		return true;
	}
}
