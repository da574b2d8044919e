/*
 * Maps PortalData objects to rows of PORTAL_DATA, which has five nullable columns keyed by an
 * autoincrement _id. The bind methods write fields into statements, the read methods fill entities
 * from cursors, and the key hooks let greenDAO tell new entities from stored ones.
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
 * DAO for table "PORTAL_DATA".
 */
public class DBPortalDataDao extends AbstractDao<PortalData, Long> {

	public static final String TABLENAME = "PORTAL_DATA";

	/**
	 * Properties of entity PortalData.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Each ordinal is the column's position, so it equals the offset added in readEntity and
		 * is one less than the bind index.
		 */
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property ProfileId = new Property(1, Long.class, "profileId", false, "PROFILE_ID");
		public final static Property Section = new Property(2, String.class, "section", false, "SECTION");
		public final static Property Key = new Property(3, String.class, "key", false, "KEY");
		public final static Property Value = new Property(4, String.class, "value", false, "VALUE");
	}

	public DBPortalDataDao(DaoConfig config) {
		super(config);
	}

	public DBPortalDataDao(DaoConfig config, DBSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		// The IF NOT EXISTS prefix lets a caller skip an existing table instead of failing.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// The column order here must match the Properties ordinals and the bind and read indexes.
		db.execSQL("CREATE TABLE " + constraint + "\"PORTAL_DATA\" (" + //
				"\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
				"\"PROFILE_ID\" INTEGER," + // 1: profileId
				"\"SECTION\" TEXT," + // 2: section
				"\"KEY\" TEXT," + // 3: key
				"\"VALUE\" TEXT);"); // 4: value
	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PORTAL_DATA\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, PortalData entity) {
		// Statements are reused, so clearing drops the previous entity's values; a null field is
		// then simply not bound and its column stays NULL.
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null) {
			// Bind indexes are one-based: id at ordinal 0 binds at 1, value at ordinal 4 binds at
			// 5. A null id is left unbound so SQLite assigns a new rowid on insert.
			stmt.bindLong(1, id);
		}
		Long profileId = entity.getProfileId();
		if (profileId != null) {
			stmt.bindLong(2, profileId);
		}
		String section = entity.getSection();
		if (section != null) {
			stmt.bindString(3, section);
		}
		String key = entity.getKey();
		if (key != null) {
			stmt.bindString(4, key);
		}
		String value = entity.getValue();
		if (value != null) {
			stmt.bindString(5, value);
		}
	}

	@Override
	protected final void bindValues(SQLiteStatement stmt, PortalData entity) {
		// Same binding as the DatabaseStatement overload, for a raw SQLite statement; the two must
		// change together.
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		Long profileId = entity.getProfileId();
		if (profileId != null) {
			stmt.bindLong(2, profileId);
		}
		String section = entity.getSection();
		if (section != null) {
			stmt.bindString(3, section);
		}
		String key = entity.getKey();
		if (key != null) {
			stmt.bindString(4, key);
		}
		String value = entity.getValue();
		if (value != null) {
			stmt.bindString(5, value);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		// offset is where this entity's columns start in the row, so a joined query can place them
		// after other columns.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public PortalData readEntity(Cursor cursor, int offset) {
		PortalData entity = new PortalData();
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, PortalData entity, int offset) {
		// Each column is read at offset plus its ordinal, and SQL NULL becomes a null field rather
		// than 0 or an empty string.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setProfileId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
		entity.setSection(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
	}

	@Override
	protected final Long updateKeyAfterInsert(PortalData entity, long rowId) {
		// Stores the new rowid on the entity so later updates and deletes find its row.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(PortalData entity) {
		return entity != null ? entity.getId() : null;
	}

	@Override
	public boolean hasKey(PortalData entity) {
		// A null id means the entity has not been inserted yet.
		return entity.getId() != null;
	}

	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}
}
