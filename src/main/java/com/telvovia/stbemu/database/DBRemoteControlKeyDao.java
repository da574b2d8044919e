/*
 * Maps RemoteControlKey objects, each a key name and key code tied to a remote control id, to rows
 * of REMOTE_CONTROL_KEY for greenDAO. createTable builds the table plus a unique index, bindValues
 * writes the four fields into a statement in column order, and readEntity reads them back at the
 * same positions. The id key drives insert versus update through hasKey and updateKeyAfterInsert.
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
 * DAO for table "REMOTE_CONTROL_KEY".
 */
public class DBRemoteControlKeyDao extends AbstractDao<RemoteControlKey, Long> {

	public static final String TABLENAME = "REMOTE_CONTROL_KEY";

	/**
	 * Properties of entity RemoteControlKey.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		/**
		 * Holds a RemoteControl id by value only; the table declares no foreign key, so the link
		 * is kept only by the code that writes it.
		 */
		public final static Property RemoteControlId = new Property(1, Long.class, "remoteControlId", false, "REMOTE_CONTROL_ID");
		public final static Property KeyName = new Property(2, String.class, "keyName", false, "KEY_NAME");
		public final static Property KeyCode = new Property(3, Integer.class, "keyCode", false, "KEY_CODE");
	}

	public DBRemoteControlKeyDao(DaoConfig config) {
		super(config);
	}

	public DBRemoteControlKeyDao(DaoConfig config, DBSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "\"REMOTE_CONTROL_KEY\" (" + //
				"\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
				"\"REMOTE_CONTROL_ID\" INTEGER," + // 1: remoteControlId
				"\"KEY_NAME\" TEXT," + // 2: keyName
				"\"KEY_CODE\" INTEGER);"); // 3: keyCode
		// The unique index allows each key code once per remote control: inserting a second row
		// with remote control 2 and key code 66 fails with a constraint error. The same constraint
		// prefix makes index creation skip an existing index too, and rows whose key code or
		// remote control id is NULL never collide, since SQLite treats NULLs in a unique index as
		// distinct.
		db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_REMOTE_CONTROL_KEY_REMOTE_CONTROL_ID_KEY_CODE ON \"REMOTE_CONTROL_KEY\"" + //
				" (\"REMOTE_CONTROL_ID\" ASC,\"KEY_CODE\" ASC);");
	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMOTE_CONTROL_KEY\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, RemoteControlKey entity) {
		// Clearing first matters because the statement is reused: an unbound null field stores
		// NULL instead of the previous entity's value.
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		Long remoteControlId = entity.getRemoteControlId();
		if (remoteControlId != null) {
			stmt.bindLong(2, remoteControlId);
		}
		String keyName = entity.getKeyName();
		if (keyName != null) {
			stmt.bindString(3, keyName);
		}
		Integer keyCode = entity.getKeyCode();
		if (keyCode != null) {
			// The Integer key code is widened to long for binding; readEntity narrows it back with
			// getInt.
			stmt.bindLong(4, keyCode);
		}
	}

	@Override
	protected final void bindValues(SQLiteStatement stmt, RemoteControlKey entity) {
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		Long remoteControlId = entity.getRemoteControlId();
		if (remoteControlId != null) {
			stmt.bindLong(2, remoteControlId);
		}
		String keyName = entity.getKeyName();
		if (keyName != null) {
			stmt.bindString(3, keyName);
		}
		Integer keyCode = entity.getKeyCode();
		if (keyCode != null) {
			stmt.bindLong(4, keyCode);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public RemoteControlKey readEntity(Cursor cursor, int offset) {
		RemoteControlKey entity = new RemoteControlKey();
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, RemoteControlKey entity, int offset) {
		// Each column sits at offset plus its property ordinal, so with offset 0 keyCode comes
		// from column 3.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setRemoteControlId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
		entity.setKeyName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setKeyCode(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
	}

	@Override
	protected final Long updateKeyAfterInsert(RemoteControlKey entity, long rowId) {
		entity.setId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(RemoteControlKey entity) {
		return entity != null ? entity.getId() : null;
	}

	@Override
	public boolean hasKey(RemoteControlKey entity) {
		return entity.getId() != null;
	}

	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}
}
