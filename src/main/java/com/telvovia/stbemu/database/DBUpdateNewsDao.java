/*
 * Maps DBUpdateNews objects to rows of the APP_UPDATE_NEWS table for greenDAO's AbstractDao, which
 * calls the hooks here. createTable and dropTable manage the schema. bindValues writes an entity's
 * four fields into a prepared insert or update statement, and readKey and readEntity rebuild keys
 * and objects from cursor rows. One column order (_id, UPDATE_ID, LANGUAGE, TEXT) is shared by the
 * Properties ordinals, the CREATE statement, the bind indexes (ordinal plus one) and the cursor
 * offsets, so all four must change together. After an insert, updateKeyAfterInsert copies the new
 * row id back into the entity.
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
 * DAO for table "APP_UPDATE_NEWS".
 */
public class DBUpdateNewsDao extends AbstractDao<DBUpdateNews, Long> {

	public static final String TABLENAME = "APP_UPDATE_NEWS";

	/**
	 * Properties of entity DBUpdateNews.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Ordinal 0 with the true flag marks _id as the primary key; each ordinal must equal the
		 * column's position in createTable.
		 */
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property UpdateId = new Property(1, Long.class, "updateId", false, "UPDATE_ID");
		public final static Property Language = new Property(2, String.class, "language", false, "LANGUAGE");
		public final static Property Text = new Property(3, String.class, "text", false, "TEXT");
	}

	public DBUpdateNewsDao(DaoConfig config) {
		super(config);
	}

	public DBUpdateNewsDao(DaoConfig config, DBSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		// With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS and leaves an
		// existing table alone; with false it fails when the table already exists.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "\"APP_UPDATE_NEWS\" (" + //
				"\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
				"\"UPDATE_ID\" INTEGER," + // 1: updateId
				"\"LANGUAGE\" TEXT," + // 2: language
				"\"TEXT\" TEXT);"); // 3: text
	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_UPDATE_NEWS\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, DBUpdateNews entity) {
		// The statement is reused, and null fields below are skipped rather than bound, so without
		// this clear a null field would keep the previous entity's value instead of becoming NULL.
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		Long updateId = entity.getUpdateId();
		if (updateId != null) {
			stmt.bindLong(2, updateId);
		}
		String language = entity.getLanguage();
		if (language != null) {
			stmt.bindString(3, language);
		}
		String text = entity.getText();
		if (text != null) {
			stmt.bindString(4, text);
		}
	}

	@Override
	protected final void bindValues(SQLiteStatement stmt, DBUpdateNews entity) {
		// Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement type;
		// the two must stay in step.
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		Long updateId = entity.getUpdateId();
		if (updateId != null) {
			stmt.bindLong(2, updateId);
		}
		String language = entity.getLanguage();
		if (language != null) {
			stmt.bindString(3, language);
		}
		String text = entity.getText();
		if (text != null) {
			stmt.bindString(4, text);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		// offset is the cursor index of this entity's first column: with offset 0 the key is
		// column 0, with offset 4 it is column 4.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public DBUpdateNews readEntity(Cursor cursor, int offset) {
		DBUpdateNews entity = new DBUpdateNews();
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, DBUpdateNews entity, int offset) {
		// Each column is null-checked so SQL NULL reaches the entity as a Java null; with offset
		// 2, TEXT is read from cursor column 5.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setUpdateId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
		entity.setLanguage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
	}

	@Override
	protected final Long updateKeyAfterInsert(DBUpdateNews entity, long rowId) {
		// rowId is the key SQLite assigned to the new row, so an entity inserted with a null id
		// leaves with its real id and hasKey then returns true.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(DBUpdateNews entity) {
		return entity != null ? entity.getId() : null;
	}

	@Override
	public boolean hasKey(DBUpdateNews entity) {
		// A null id means the entity has no stored row yet.
		return entity.getId() != null;
	}

	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}
}
