/*
 * Maps UpdateSettings objects to rows of the UPDATE_SETTINGS table for greenDAO's AbstractDao,
 * which calls the hooks here. createTable and dropTable manage the schema, bindValues fills a
 * prepared insert or update statement, and readKey and readEntity rebuild keys and objects from
 * cursor rows. One column order (_id, DAYS, TIME, NEXT_CHECK_TIME, LAST_CHECK_TIME) is shared by
 * the Properties ordinals, the CREATE statement, the bind indexes (ordinal plus one) and the
 * cursor offsets, so all four must change together. The two check times are primitives, so unlike
 * the other columns they are never null.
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
 * DAO for table "UPDATE_SETTINGS".
 */
public class UpdateSettingsDao extends AbstractDao<UpdateSettings, Long> {

	public static final String TABLENAME = "UPDATE_SETTINGS";

	/**
	 * Properties of entity UpdateSettings.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Ordinal 0 with the true flag marks _id as the primary key; each ordinal must equal the
		 * column's position in createTable.
		 */
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property Days = new Property(1, String.class, "days", false, "DAYS");
		public final static Property Time = new Property(2, String.class, "time", false, "TIME");
		public final static Property NextCheckTime = new Property(3, Long.class, "nextCheckTime", false, "NEXT_CHECK_TIME");
		public final static Property LastCheckTime = new Property(4, Long.class, "lastCheckTime", false, "LAST_CHECK_TIME");
	}

	public UpdateSettingsDao(DaoConfig config) {
		super(config);
	}

	public UpdateSettingsDao(DaoConfig config, DBSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// With ifNotExists true an existing table is left alone; _id is AUTOINCREMENT, so an
		// entity inserted with a null id receives a fresh key, and the two check-time columns are
		// NOT NULL.
		db.execSQL("CREATE TABLE " + constraint + "\"UPDATE_SETTINGS\" (" + //
				"\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
				"\"DAYS\" TEXT," + // 1: days
				"\"TIME\" TEXT," + // 2: time
				"\"NEXT_CHECK_TIME\" INTEGER NOT NULL," + // 3: nextCheckTime
				"\"LAST_CHECK_TIME\" INTEGER NOT NULL);"); // 4: lastCheckTime
	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPDATE_SETTINGS\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, UpdateSettings entity) {
		// The statement is reused and null strings are skipped rather than bound, so this clear
		// makes them NULL instead of keeping the previous entity's values.
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		String days = entity.getDays();
		if (days != null) {
			stmt.bindString(2, days);
		}
		String time = entity.getTime();
		if (time != null) {
			stmt.bindString(3, time);
		}
		// The check times are bound without a null check because the entity holds them as
		// primitive longs; a new entity writes 0 for both.
		stmt.bindLong(4, entity.getNextCheckTime());
		stmt.bindLong(5, entity.getLastCheckTime());
	}

	@Override
	protected final void bindValues(SQLiteStatement stmt, UpdateSettings entity) {
		// Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement type;
		// the two must stay in step.
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		String days = entity.getDays();
		if (days != null) {
			stmt.bindString(2, days);
		}
		String time = entity.getTime();
		if (time != null) {
			stmt.bindString(3, time);
		}
		stmt.bindLong(4, entity.getNextCheckTime());
		stmt.bindLong(5, entity.getLastCheckTime());
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		// offset is the cursor index of this entity's first column; with offset 0 the key is
		// column 0.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public UpdateSettings readEntity(Cursor cursor, int offset) {
		UpdateSettings entity = new UpdateSettings();
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, UpdateSettings entity, int offset) {
		// The nullable columns are null-checked so SQL NULL reaches the entity as a Java null;
		// with offset 2, TIME is read from cursor column 4.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setDays(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		// No null check here: the columns are NOT NULL and the setters take primitive longs.
		entity.setNextCheckTime(cursor.getLong(offset + 3));
		entity.setLastCheckTime(cursor.getLong(offset + 4));
	}

	@Override
	protected final Long updateKeyAfterInsert(UpdateSettings entity, long rowId) {
		// rowId is the key SQLite assigned, so an entity inserted with a null id leaves with its
		// real id and hasKey then returns true.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(UpdateSettings entity) {
		return entity != null ? entity.getId() : null;
	}

	@Override
	public boolean hasKey(UpdateSettings entity) {
		// A null id means the entity has no stored row yet.
		return entity.getId() != null;
	}

	@Override
	protected final boolean isEntityUpdateable() {
		// Returning true lets AbstractDao update existing rows of this table.
		return true;
	}
}
