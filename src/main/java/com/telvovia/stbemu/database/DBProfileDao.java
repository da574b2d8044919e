package com.telvovia.stbemu.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROFILE".
 */
public class DBProfileDao extends AbstractDao<ProfileEntity, Long> {

	public static final String TABLENAME = "PROFILE";

	/**
	 * Properties of entity ProfileEntity.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		public final static org.a.a.g Id = new org.a.a.g(0, Long.class, "id", true, "_id");
		public final static org.a.a.g Uuid = new org.a.a.g(1, String.class, "uuid", false, "UUID");
		public final static org.a.a.g Name = new org.a.a.g(2, String.class, "name", false, "NAME");
		public final static org.a.a.g PortalUrl = new org.a.a.g(3, String.class, "portalUrl", false, "PORTAL_URL");
		public final static org.a.a.g ImageUrl = new org.a.a.g(4, String.class, "imageUrl", false, "IMAGE_URL");
		public final static org.a.a.g MediaPlayer = new org.a.a.g(5, String.class, "mediaPlayer", false, "MEDIA_PLAYER");
		public final static org.a.a.g PlayerLocked = new org.a.a.g(6, Boolean.class, "playerLocked", false, "PLAYER_LOCKED");
		public final static org.a.a.g TasksData = new org.a.a.g(7, String.class, "tasksData", false, "TASKS_DATA");
	}

	private DBSession daoSession;

	public DBProfileDao(DaoConfig config) {
		super(config);
	}

	public DBProfileDao(DaoConfig config, DBSession daoSession) {
		super(config, daoSession);
		this.daoSession = daoSession;
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "\"PROFILE\" (" + //
				"\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
				"\"UUID\" TEXT," + // 1: uuid
				"\"NAME\" TEXT," + // 2: name
				"\"PORTAL_URL\" TEXT," + // 3: portalUrl
				"\"IMAGE_URL\" TEXT," + // 4: imageUrl
				"\"MEDIA_PLAYER\" TEXT," + // 5: mediaPlayer
				"\"PLAYER_LOCKED\" INTEGER NOT NULL," + // 6: playerLocked
				"\"TASKS_DATA\" TEXT);"); // 7: tasksData
	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROFILE\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, ProfileEntity entity) {
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		String uuid = entity.getUuid();
		if (uuid != null) {
			stmt.bindString(2, uuid);
		}
		String name = entity.getName();
		if (name != null) {
			stmt.bindString(3, name);
		}
		String portalUrl = entity.getPortalUrl();
		if (portalUrl != null) {
			stmt.bindString(4, portalUrl);
		}
		String imageUrl = entity.getImageUrl();
		if (imageUrl != null) {
			stmt.bindString(5, imageUrl);
		}
		String mediaPlayer = entity.getMediaPlayer();
		if (mediaPlayer != null) {
			stmt.bindString(6, mediaPlayer);
		}
		stmt.bindLong(7, entity.isPlayerLocked() ? 1L : 0L);
		String tasksData = entity.getTasksData();
		if (tasksData != null) {
			stmt.bindString(8, tasksData);
		}
	}

	@Override
	protected final void bindValues(SQLiteStatement stmt, ProfileEntity entity) {
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		String uuid = entity.getUuid();
		if (uuid != null) {
			stmt.bindString(2, uuid);
		}
		String name = entity.getName();
		if (name != null) {
			stmt.bindString(3, name);
		}
		String portalUrl = entity.getPortalUrl();
		if (portalUrl != null) {
			stmt.bindString(4, portalUrl);
		}
		String imageUrl = entity.getImageUrl();
		if (imageUrl != null) {
			stmt.bindString(5, imageUrl);
		}
		String mediaPlayer = entity.getMediaPlayer();
		if (mediaPlayer != null) {
			stmt.bindString(6, mediaPlayer);
		}
		stmt.bindLong(7, entity.isPlayerLocked() ? 1L : 0L);
		String tasksData = entity.getTasksData();
		if (tasksData != null) {
			stmt.bindString(8, tasksData);
		}
	}

	@Override
	protected final void attachEntity(ProfileEntity entity) {
		super.attachEntity(entity);
		entity.__setDaoSession(daoSession);
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public ProfileEntity readEntity(Cursor cursor, int offset) {
		ProfileEntity entity = new ProfileEntity();
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, ProfileEntity entity, int offset) {
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setPortalUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setImageUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setMediaPlayer(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setPlayerLocked(cursor.getShort(offset + 6) != 0);
		entity.setTasksData(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
	}

	@Override
	protected final Long updateKeyAfterInsert(ProfileEntity entity, long rowId) {
		entity.setId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(ProfileEntity entity) {
		return entity != null ? entity.getId() : null;
	}

	@Override
	public boolean hasKey(ProfileEntity entity) {
		return entity.getId() != null;
	}

	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}
}
