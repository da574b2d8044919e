/*
 * Maps RemoteControl objects to rows of the two-column REMOTE_CONTROL table for greenDAO.
 * createTable and dropTable manage the schema, the bindValues overloads write an entity's fields
 * into a statement, and the readEntity and readKey methods turn a cursor row back into an object.
 * The id column is the key, so getKey, hasKey and updateKeyAfterInsert decide and record whether
 * an entity has a row.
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
 * DAO for table "REMOTE_CONTROL".
 */
public class DBRemoteControlDao extends AbstractDao<RemoteControl, Long> {

	public static final String TABLENAME = "REMOTE_CONTROL";

	/**
	 * Properties of entity RemoteControl.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property Name = new Property(1, String.class, "name", false, "NAME");
	}

	public DBRemoteControlDao(DaoConfig config) {
		super(config);
	}

	public DBRemoteControlDao(DaoConfig config, DBSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		// With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
		// a database that already has the table does nothing instead of failing.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "\"REMOTE_CONTROL\" (" + //
				"\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
				"\"NAME\" TEXT);"); // 1: name
	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMOTE_CONTROL\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, RemoteControl entity) {
		// Statements are reused across entities, so bindings are cleared first; a null field is
		// then simply not bound and stores NULL rather than the previous entity's value.
		stmt.clearBindings();
		Long id = entity.getId();
		// A null id leaves the primary key NULL, so SQLite assigns the next rowid, which
		// updateKeyAfterInsert then copies into the entity.
		if (id != null) {
			stmt.bindLong(1, id);
		}
		String name = entity.getName();
		if (name != null) {
			stmt.bindString(2, name);
		}
	}

	@Override
	protected final void bindValues(SQLiteStatement stmt, RemoteControl entity) {
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		String name = entity.getName();
		if (name != null) {
			stmt.bindString(2, name);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public RemoteControl readEntity(Cursor cursor, int offset) {
		RemoteControl entity = new RemoteControl();
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, RemoteControl entity, int offset) {
		// Columns are read at offset plus their index, so with offset 4 the id comes from column 4
		// and the name from column 5.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
	}

	@Override
	protected final Long updateKeyAfterInsert(RemoteControl entity, long rowId) {
		entity.setId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(RemoteControl entity) {
		return entity != null ? entity.getId() : null;
	}

	@Override
	public boolean hasKey(RemoteControl entity) {
		return entity.getId() != null;
	}

	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}
}
