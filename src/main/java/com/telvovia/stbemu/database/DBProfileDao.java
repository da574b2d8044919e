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
		public final static org.a.a.g StbModel = new org.a.a.g(8, String.class, "stbModel", false, "STB_MODEL");
		public final static org.a.a.g Firmware = new org.a.a.g(9, String.class, "firmware", false, "FIRMWARE");
		public final static org.a.a.g UserAgent = new org.a.a.g(10, String.class, "userAgent", false, "USER_AGENT");
		public final static org.a.a.g DisplayResolution = new org.a.a.g(11, String.class, "displayResolution", false, "DISPLAY_RESOLUTION");
		public final static org.a.a.g DeviceIdSeed = new org.a.a.g(12, String.class, "deviceIdSeed", false, "DEVICE_ID_SEED");
		public final static org.a.a.g UseMacBasedDeviceId = new org.a.a.g(13, Boolean.class, "useMacBasedDeviceId", false, "USE_MAC_BASED_DEVICE_ID");
		public final static org.a.a.g PortalUrlEditable = new org.a.a.g(14, Boolean.class, "portalUrlEditable", false, "PORTAL_URL_EDITABLE");
		public final static org.a.a.g MediaPlayerPerChannel = new org.a.a.g(15, Boolean.class, "mediaPlayerPerChannel", false, "MEDIA_PLAYER_PER_CHANNEL");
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
				"\"TASKS_DATA\" TEXT," + // 7: tasksData
				"\"STB_MODEL\" TEXT," + // 8: stbModel
				"\"FIRMWARE\" TEXT," + // 9: firmware
				"\"USER_AGENT\" TEXT," + // 10: userAgent
				"\"DISPLAY_RESOLUTION\" TEXT," + // 11: displayResolution
				"\"DEVICE_ID_SEED\" TEXT," + // 12: deviceIdSeed
				"\"USE_MAC_BASED_DEVICE_ID\" INTEGER NOT NULL," + // 13: useMacBasedDeviceId
				"\"PORTAL_URL_EDITABLE\" INTEGER NOT NULL," + // 14: portalUrlEditable
				"\"MEDIA_PLAYER_PER_CHANNEL\" INTEGER NOT NULL);"); // 15: mediaPlayerPerChannel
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
		String stbModel = entity.getStbModel();
		if (stbModel != null) {
			stmt.bindString(9, stbModel);
		}
		String firmware = entity.getFirmware();
		if (firmware != null) {
			stmt.bindString(10, firmware);
		}
		String userAgent = entity.getUserAgent();
		if (userAgent != null) {
			stmt.bindString(11, userAgent);
		}
		String displayResolution = entity.getDisplayResolution();
		if (displayResolution != null) {
			stmt.bindString(12, displayResolution);
		}
		String deviceIdSeed = entity.getDeviceIdSeed();
		if (deviceIdSeed != null) {
			stmt.bindString(13, deviceIdSeed);
		}
		stmt.bindLong(14, entity.isUseMacBasedDeviceId() ? 1L : 0L);
		stmt.bindLong(15, entity.isPortalUrlEditable() ? 1L : 0L);
		stmt.bindLong(16, entity.isMediaPlayerPerChannel() ? 1L : 0L);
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
		String stbModel = entity.getStbModel();
		if (stbModel != null) {
			stmt.bindString(9, stbModel);
		}
		String firmware = entity.getFirmware();
		if (firmware != null) {
			stmt.bindString(10, firmware);
		}
		String userAgent = entity.getUserAgent();
		if (userAgent != null) {
			stmt.bindString(11, userAgent);
		}
		String displayResolution = entity.getDisplayResolution();
		if (displayResolution != null) {
			stmt.bindString(12, displayResolution);
		}
		String deviceIdSeed = entity.getDeviceIdSeed();
		if (deviceIdSeed != null) {
			stmt.bindString(13, deviceIdSeed);
		}
		stmt.bindLong(14, entity.isUseMacBasedDeviceId() ? 1L : 0L);
		stmt.bindLong(15, entity.isPortalUrlEditable() ? 1L : 0L);
		stmt.bindLong(16, entity.isMediaPlayerPerChannel() ? 1L : 0L);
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
		entity.setStbModel(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
		entity.setFirmware(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
		entity.setUserAgent(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
		entity.setDisplayResolution(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
		entity.setDeviceIdSeed(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
		entity.setUseMacBasedDeviceId(cursor.getShort(offset + 13) != 0);
		entity.setPortalUrlEditable(cursor.getShort(offset + 14) != 0);
		entity.setMediaPlayerPerChannel(cursor.getShort(offset + 15) != 0);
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
