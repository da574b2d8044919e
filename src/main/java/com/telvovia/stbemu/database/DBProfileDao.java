/*
 * Maps ProfileEntity objects to the 33-column PROFILE table keyed by an autoincrement _id.
 * createTable defines the columns, the two identical bindValues overloads copy the fields into
 * one-based statement slots, readEntity copies a cursor row back, and attachEntity hands each
 * loaded entity the DAO session. Nullable fields become SQL NULL by being left unbound. Four
 * flags, PLAYER_LOCKED and the last three columns, are always bound as 0 or 1 and are NOT NULL in
 * the table. The key hooks set and test the id so greenDAO can tell new profiles from stored ones.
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
 * DAO for table "PROFILE".
 */
public class DBProfileDao extends AbstractDao<ProfileEntity, Long> {

	public static final String TABLENAME = "PROFILE";

	/**
	 * Properties of entity ProfileEntity.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Ordinal equals the column position: a read takes offset plus the ordinal, and the bind
		 * index is the ordinal plus one. E.g. PlayerLocked, ordinal 6, binds at slot 7 and is read
		 * at offset + 6.
		 */
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
		public final static Property Name = new Property(2, String.class, "name", false, "NAME");
		public final static Property PortalUrl = new Property(3, String.class, "portalUrl", false, "PORTAL_URL");
		public final static Property ImageUrl = new Property(4, String.class, "imageUrl", false, "IMAGE_URL");
		public final static Property MediaPlayer = new Property(5, String.class, "mediaPlayer", false, "MEDIA_PLAYER");
		public final static Property PlayerLocked = new Property(6, Boolean.class, "playerLocked", false, "PLAYER_LOCKED");
		public final static Property TasksData = new Property(7, String.class, "tasksData", false, "TASKS_DATA");
		public final static Property MacAddress = new Property(8, String.class, "macAddress", false, "MAC_ADDRESS");
		public final static Property SerialNumber = new Property(9, String.class, "serialNumber", false, "SERIAL_NUMBER");
		public final static Property NtpUrl = new Property(10, String.class, "ntpUrl", false, "NTP_URL");
		public final static Property Timezone = new Property(11, String.class, "timezone", false, "TIMEZONE");
		public final static Property AudioTrackLanguage = new Property(12, Integer.class, "audioTrackLanguage", false, "AUDIO_TRACK_LANGUAGE");
		public final static Property SubtitleLanguage = new Property(13, Integer.class, "subtitleLanguage", false, "SUBTITLE_LANGUAGE");
		public final static Property TvSystem = new Property(14, Integer.class, "tvSystem", false, "TV_SYSTEM");
		public final static Property GraphicResolution = new Property(15, String.class, "graphicResolution", false, "GRAPHIC_RESOLUTION");
		public final static Property Language = new Property(16, String.class, "language", false, "LANGUAGE");
		public final static Property IpAddrConf = new Property(17, String.class, "ipAddrConf", false, "IP_ADDR_CONF");
		public final static Property IpAddress = new Property(18, String.class, "ipAddress", false, "IP_ADDRESS");
		public final static Property VideoMode = new Property(19, String.class, "videoMode", false, "VIDEO_MODE");
		public final static Property WeatherPlace = new Property(20, String.class, "weatherPlace", false, "WEATHER_PLACE");
		/**
		 * Unlike the four NOT NULL flags, this one is nullable: its column allows NULL, and both
		 * bind and read keep null apart from false.
		 */
		public final static Property McProxyEnabled = new Property(21, Boolean.class, "mcProxyEnabled", false, "MC_PROXY_ENABLED");
		public final static Property McProxyUrl = new Property(22, String.class, "mcProxyUrl", false, "MC_PROXY_URL");
		public final static Property Vendor = new Property(23, String.class, "vendor", false, "VENDOR");
		public final static Property HardwareVersion = new Property(24, String.class, "hardwareVersion", false, "HARDWARE_VERSION");
		public final static Property StbModel = new Property(25, String.class, "stbModel", false, "STB_MODEL");
		public final static Property Firmware = new Property(26, String.class, "firmware", false, "FIRMWARE");
		public final static Property UserAgent = new Property(27, String.class, "userAgent", false, "USER_AGENT");
		public final static Property DisplayResolution = new Property(28, String.class, "displayResolution", false, "DISPLAY_RESOLUTION");
		public final static Property DeviceIdSeed = new Property(29, String.class, "deviceIdSeed", false, "DEVICE_ID_SEED");
		public final static Property UseMacBasedDeviceId = new Property(30, Boolean.class, "useMacBasedDeviceId", false, "USE_MAC_BASED_DEVICE_ID");
		public final static Property PortalUrlEditable = new Property(31, Boolean.class, "portalUrlEditable", false, "PORTAL_URL_EDITABLE");
		/**
		 * Last property, ordinal 32: the table has 33 columns and the bind methods fill slots 1 to
		 * 33.
		 */
		public final static Property MediaPlayerPerChannel = new Property(32, Boolean.class, "mediaPlayerPerChannel", false, "MEDIA_PLAYER_PER_CHANNEL");
	}

	/**
	 * Set only by the two-argument constructor; with the one-argument constructor, attachEntity
	 * hands entities null.
	 */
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
		// PLAYER_LOCKED and the last three flag columns are NOT NULL, which matches the bind
		// methods that always bind them; MC_PROXY_ENABLED is the one nullable flag.
		db.execSQL("CREATE TABLE " + constraint + "\"PROFILE\" (" + //
				"\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
				"\"UUID\" TEXT," + // 1: uuid
				"\"NAME\" TEXT," + // 2: name
				"\"PORTAL_URL\" TEXT," + // 3: portalUrl
				"\"IMAGE_URL\" TEXT," + // 4: imageUrl
				"\"MEDIA_PLAYER\" TEXT," + // 5: mediaPlayer
				"\"PLAYER_LOCKED\" INTEGER NOT NULL," + // 6: playerLocked
				"\"TASKS_DATA\" TEXT," + // 7: tasksData
				"\"MAC_ADDRESS\" TEXT," + // 8: macAddress
				"\"SERIAL_NUMBER\" TEXT," + // 9: serialNumber
				"\"NTP_URL\" TEXT," + // 10: ntpUrl
				"\"TIMEZONE\" TEXT," + // 11: timezone
				"\"AUDIO_TRACK_LANGUAGE\" INTEGER," + // 12: audioTrackLanguage
				"\"SUBTITLE_LANGUAGE\" INTEGER," + // 13: subtitleLanguage
				"\"TV_SYSTEM\" INTEGER," + // 14: tvSystem
				"\"GRAPHIC_RESOLUTION\" TEXT," + // 15: graphicResolution
				"\"LANGUAGE\" TEXT," + // 16: language
				"\"IP_ADDR_CONF\" TEXT," + // 17: ipAddrConf
				"\"IP_ADDRESS\" TEXT," + // 18: ipAddress
				"\"VIDEO_MODE\" TEXT," + // 19: videoMode
				"\"WEATHER_PLACE\" TEXT," + // 20: weatherPlace
				"\"MC_PROXY_ENABLED\" INTEGER," + // 21: mcProxyEnabled
				"\"MC_PROXY_URL\" TEXT," + // 22: mcProxyUrl
				"\"VENDOR\" TEXT," + // 23: vendor
				"\"HARDWARE_VERSION\" TEXT," + // 24: hardwareVersion
				"\"STB_MODEL\" TEXT," + // 25: stbModel
				"\"FIRMWARE\" TEXT," + // 26: firmware
				"\"USER_AGENT\" TEXT," + // 27: userAgent
				"\"DISPLAY_RESOLUTION\" TEXT," + // 28: displayResolution
				"\"DEVICE_ID_SEED\" TEXT," + // 29: deviceIdSeed
				"\"USE_MAC_BASED_DEVICE_ID\" INTEGER NOT NULL," + // 30: useMacBasedDeviceId
				"\"PORTAL_URL_EDITABLE\" INTEGER NOT NULL," + // 31: portalUrlEditable
				"\"MEDIA_PLAYER_PER_CHANNEL\" INTEGER NOT NULL);"); // 32: mediaPlayerPerChannel
	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		// With ifExists false the statement fails when the table is absent.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROFILE\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, ProfileEntity entity) {
		// Statements are reused, so clearing first stops a previous profile's value from surviving
		// in a slot that this profile leaves unbound for a null field.
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null) {
			// A null id is left unbound so SQLite assigns a new rowid on insert.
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
		// Always bound, as 1 for true and 0 for false, since the column is NOT NULL.
		stmt.bindLong(7, entity.isPlayerLocked() ? 1L : 0L);
		String tasksData = entity.getTasksData();
		if (tasksData != null) {
			stmt.bindString(8, tasksData);
		}
		String macAddress = entity.getMacAddress();
		if (macAddress != null) {
			stmt.bindString(9, macAddress);
		}
		String serialNumber = entity.getSerialNumber();
		if (serialNumber != null) {
			stmt.bindString(10, serialNumber);
		}
		String ntpUrl = entity.getNtpUrl();
		if (ntpUrl != null) {
			stmt.bindString(11, ntpUrl);
		}
		String timezone = entity.getTimezone();
		if (timezone != null) {
			stmt.bindString(12, timezone);
		}
		Integer audioTrackLanguage = entity.getAudioTrackLanguage();
		if (audioTrackLanguage != null) {
			// Integer fields unbox into bindLong; a null skips the bind, so the column stays NULL
			// rather than 0.
			stmt.bindLong(13, audioTrackLanguage);
		}
		Integer subtitleLanguage = entity.getSubtitleLanguage();
		if (subtitleLanguage != null) {
			stmt.bindLong(14, subtitleLanguage);
		}
		Integer tvSystem = entity.getTvSystem();
		if (tvSystem != null) {
			stmt.bindLong(15, tvSystem);
		}
		String graphicResolution = entity.getGraphicResolution();
		if (graphicResolution != null) {
			stmt.bindString(16, graphicResolution);
		}
		String language = entity.getLanguage();
		if (language != null) {
			stmt.bindString(17, language);
		}
		String ipAddrConf = entity.getIpAddrConf();
		if (ipAddrConf != null) {
			stmt.bindString(18, ipAddrConf);
		}
		String ipAddress = entity.getIpAddress();
		if (ipAddress != null) {
			stmt.bindString(19, ipAddress);
		}
		String videoMode = entity.getVideoMode();
		if (videoMode != null) {
			stmt.bindString(20, videoMode);
		}
		String weatherPlace = entity.getWeatherPlace();
		if (weatherPlace != null) {
			stmt.bindString(21, weatherPlace);
		}
		Boolean mcProxyEnabled = entity.getMcProxyEnabled();
		if (mcProxyEnabled != null) {
			// Three states: true binds 1, false binds 0, and null is left unbound and stored as
			// NULL.
			stmt.bindLong(22, mcProxyEnabled ? 1L : 0L);
		}
		String mcProxyUrl = entity.getMcProxyUrl();
		if (mcProxyUrl != null) {
			stmt.bindString(23, mcProxyUrl);
		}
		String vendor = entity.getVendor();
		if (vendor != null) {
			stmt.bindString(24, vendor);
		}
		String hardwareVersion = entity.getHardwareVersion();
		if (hardwareVersion != null) {
			stmt.bindString(25, hardwareVersion);
		}
		String stbModel = entity.getStbModel();
		if (stbModel != null) {
			stmt.bindString(26, stbModel);
		}
		String firmware = entity.getFirmware();
		if (firmware != null) {
			stmt.bindString(27, firmware);
		}
		String userAgent = entity.getUserAgent();
		if (userAgent != null) {
			stmt.bindString(28, userAgent);
		}
		String displayResolution = entity.getDisplayResolution();
		if (displayResolution != null) {
			stmt.bindString(29, displayResolution);
		}
		String deviceIdSeed = entity.getDeviceIdSeed();
		if (deviceIdSeed != null) {
			stmt.bindString(30, deviceIdSeed);
		}
		// Slots 31 to 33 hold the last three flags, always bound like PLAYER_LOCKED; slot 33 is
		// the final column, ordinal 32.
		stmt.bindLong(31, entity.isUseMacBasedDeviceId() ? 1L : 0L);
		stmt.bindLong(32, entity.isPortalUrlEditable() ? 1L : 0L);
		stmt.bindLong(33, entity.isMediaPlayerPerChannel() ? 1L : 0L);
	}

	@Override
	protected final void bindValues(SQLiteStatement stmt, ProfileEntity entity) {
		// Same slots and rules as the DatabaseStatement overload, for a raw SQLite statement; a
		// change to one must also be made to the other.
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
		// Slot 7 here too; shifting a slot in only one overload would write values into the wrong
		// columns on that path.
		stmt.bindLong(7, entity.isPlayerLocked() ? 1L : 0L);
		String tasksData = entity.getTasksData();
		if (tasksData != null) {
			stmt.bindString(8, tasksData);
		}
		String macAddress = entity.getMacAddress();
		if (macAddress != null) {
			stmt.bindString(9, macAddress);
		}
		String serialNumber = entity.getSerialNumber();
		if (serialNumber != null) {
			stmt.bindString(10, serialNumber);
		}
		String ntpUrl = entity.getNtpUrl();
		if (ntpUrl != null) {
			stmt.bindString(11, ntpUrl);
		}
		String timezone = entity.getTimezone();
		if (timezone != null) {
			stmt.bindString(12, timezone);
		}
		Integer audioTrackLanguage = entity.getAudioTrackLanguage();
		if (audioTrackLanguage != null) {
			stmt.bindLong(13, audioTrackLanguage);
		}
		Integer subtitleLanguage = entity.getSubtitleLanguage();
		if (subtitleLanguage != null) {
			stmt.bindLong(14, subtitleLanguage);
		}
		Integer tvSystem = entity.getTvSystem();
		if (tvSystem != null) {
			stmt.bindLong(15, tvSystem);
		}
		String graphicResolution = entity.getGraphicResolution();
		if (graphicResolution != null) {
			stmt.bindString(16, graphicResolution);
		}
		String language = entity.getLanguage();
		if (language != null) {
			stmt.bindString(17, language);
		}
		String ipAddrConf = entity.getIpAddrConf();
		if (ipAddrConf != null) {
			stmt.bindString(18, ipAddrConf);
		}
		String ipAddress = entity.getIpAddress();
		if (ipAddress != null) {
			stmt.bindString(19, ipAddress);
		}
		String videoMode = entity.getVideoMode();
		if (videoMode != null) {
			stmt.bindString(20, videoMode);
		}
		String weatherPlace = entity.getWeatherPlace();
		if (weatherPlace != null) {
			stmt.bindString(21, weatherPlace);
		}
		Boolean mcProxyEnabled = entity.getMcProxyEnabled();
		if (mcProxyEnabled != null) {
			stmt.bindLong(22, mcProxyEnabled ? 1L : 0L);
		}
		String mcProxyUrl = entity.getMcProxyUrl();
		if (mcProxyUrl != null) {
			stmt.bindString(23, mcProxyUrl);
		}
		String vendor = entity.getVendor();
		if (vendor != null) {
			stmt.bindString(24, vendor);
		}
		String hardwareVersion = entity.getHardwareVersion();
		if (hardwareVersion != null) {
			stmt.bindString(25, hardwareVersion);
		}
		String stbModel = entity.getStbModel();
		if (stbModel != null) {
			stmt.bindString(26, stbModel);
		}
		String firmware = entity.getFirmware();
		if (firmware != null) {
			stmt.bindString(27, firmware);
		}
		String userAgent = entity.getUserAgent();
		if (userAgent != null) {
			stmt.bindString(28, userAgent);
		}
		String displayResolution = entity.getDisplayResolution();
		if (displayResolution != null) {
			stmt.bindString(29, displayResolution);
		}
		String deviceIdSeed = entity.getDeviceIdSeed();
		if (deviceIdSeed != null) {
			stmt.bindString(30, deviceIdSeed);
		}
		stmt.bindLong(31, entity.isUseMacBasedDeviceId() ? 1L : 0L);
		stmt.bindLong(32, entity.isPortalUrlEditable() ? 1L : 0L);
		stmt.bindLong(33, entity.isMediaPlayerPerChannel() ? 1L : 0L);
	}

	@Override
	protected final void attachEntity(ProfileEntity entity) {
		super.attachEntity(entity);
		// After the base class registers the entity, it is given the session this DAO was built
		// with.
		entity.__setDaoSession(daoSession);
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		// The key is column 0 of this entity's block and reads as null when the row has no id.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public ProfileEntity readEntity(Cursor cursor, int offset) {
		ProfileEntity entity = new ProfileEntity();
		// The in-place overload does the copying; this one only supplies a fresh entity.
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, ProfileEntity entity, int offset) {
		// Every field is read at offset plus its ordinal. E.g. in a query whose profile columns
		// start at offset 5, PLAYER_LOCKED is read at 11 and MEDIA_PLAYER_PER_CHANNEL at 37.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setPortalUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setImageUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setMediaPlayer(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		// No isNull check, because the column is NOT NULL; any non-zero value reads as true.
		entity.setPlayerLocked(cursor.getShort(offset + 6) != 0);
		entity.setTasksData(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
		entity.setMacAddress(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
		entity.setSerialNumber(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
		entity.setNtpUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
		entity.setTimezone(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
		// Integer columns keep NULL as a null field instead of 0.
		entity.setAudioTrackLanguage(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
		entity.setSubtitleLanguage(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
		entity.setTvSystem(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
		entity.setGraphicResolution(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
		entity.setLanguage(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
		entity.setIpAddrConf(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
		entity.setIpAddress(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
		entity.setVideoMode(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
		entity.setWeatherPlace(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
		// NULL stays null; otherwise non-zero means true, as for the other flags.
		entity.setMcProxyEnabled(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0);
		entity.setMcProxyUrl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
		entity.setVendor(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
		entity.setHardwareVersion(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
		entity.setStbModel(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
		entity.setFirmware(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
		entity.setUserAgent(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
		entity.setDisplayResolution(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
		entity.setDeviceIdSeed(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
		// The three NOT NULL flags are read like PLAYER_LOCKED, with no null case.
		entity.setUseMacBasedDeviceId(cursor.getShort(offset + 30) != 0);
		entity.setPortalUrlEditable(cursor.getShort(offset + 31) != 0);
		entity.setMediaPlayerPerChannel(cursor.getShort(offset + 32) != 0);
	}

	@Override
	protected final Long updateKeyAfterInsert(ProfileEntity entity, long rowId) {
		// Stores the rowid SQLite gave the insert, so the entity can be updated or deleted by id
		// afterwards.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(ProfileEntity entity) {
		// A null entity yields a null key instead of failing.
		return entity != null ? entity.getId() : null;
	}

	@Override
	public boolean hasKey(ProfileEntity entity) {
		// Tells stored profiles from new ones by whether the id is set.
		return entity.getId() != null;
	}

	@Override
	protected final boolean isEntityUpdateable() {
		// Loaded profiles can be written back by id with update.
		return true;
	}
}
