/*
 * Holds one profile of the emulated box as a greenDAO entity: the identity it reports (MAC, serial
 * number, model, firmware, user agent), its portal, network and playback settings, and the media
 * player choice it exposes through the PlayerController methods. After __setDaoSession attaches it
 * to a DBSession, update() writes the current fields back through the cached DBProfileDao, and
 * getPortalDataList loads its PortalData rows once and keeps them. A detached entity still holds
 * its fields, but update() throws, and getPortalDataList returns null unless the rows were already
 * loaded.
 */
package com.telvovia.stbemu.database;

import java.util.List;

/**
 * A profile of the emulated box; an active entity that saves itself with update().
 */
public class ProfileEntity implements com.telvovia.stbemu.playback.control.PlayerController {

	/**
	 * Null for a profile that has not been stored; getPortalDataList filters PortalData rows by
	 * this value.
	 */
	private Long id;
	private String uuid;
	private String name;
	private String portalUrl;
	private String imageUrl;
	private String mediaPlayer;
	/**
	 * Primitive booleans like this one are false on a new entity, while Boolean and Integer fields
	 * such as mcProxyEnabled and tvSystem can also be null, so readers of those must handle null.
	 */
	private boolean playerLocked;
	private String tasksData;
	private String macAddress;
	private String serialNumber;
	private String ntpUrl;
	private String timezone;
	private Integer audioTrackLanguage;
	private Integer subtitleLanguage;
	private Integer tvSystem;
	private String graphicResolution;
	private String language;
	private String ipAddrConf;
	private String ipAddress;
	private String videoMode;
	private String weatherPlace;
	private Boolean mcProxyEnabled;
	private String mcProxyUrl;
	private String vendor;
	private String hardwareVersion;
	private String stbModel;
	private String firmware;
	private String userAgent;
	private String displayResolution;
	private String deviceIdSeed;
	private boolean useMacBasedDeviceId;
	private boolean portalUrlEditable;
	private boolean mediaPlayerPerChannel;

	/** Used to resolve relations */
	private transient DBSession daoSession;

	/** Used for active entity operations. */
	private transient DBProfileDao myDao;

	public ProfileEntity() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPortalUrl() {
		return portalUrl;
	}

	public void setPortalUrl(String portalUrl) {
		this.portalUrl = portalUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	@Override
	public String getMediaPlayer() {
		return mediaPlayer;
	}

	public void setMediaPlayer(String mediaPlayer) {
		this.mediaPlayer = mediaPlayer;
	}

	@Override
	public boolean isPlayerLocked() {
		return playerLocked;
	}

	public void setPlayerLocked(boolean playerLocked) {
		this.playerLocked = playerLocked;
	}

	public String getTasksData() {
		return tasksData;
	}

	public void setTasksData(String tasksData) {
		this.tasksData = tasksData;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getNtpUrl() {
		return ntpUrl;
	}

	public void setNtpUrl(String ntpUrl) {
		this.ntpUrl = ntpUrl;
	}

	public String getTimezone() {
		return timezone;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public Integer getAudioTrackLanguage() {
		return audioTrackLanguage;
	}

	public void setAudioTrackLanguage(Integer audioTrackLanguage) {
		this.audioTrackLanguage = audioTrackLanguage;
	}

	public Integer getSubtitleLanguage() {
		return subtitleLanguage;
	}

	public void setSubtitleLanguage(Integer subtitleLanguage) {
		this.subtitleLanguage = subtitleLanguage;
	}

	public Integer getTvSystem() {
		return tvSystem;
	}

	public void setTvSystem(Integer tvSystem) {
		this.tvSystem = tvSystem;
	}

	public String getGraphicResolution() {
		return graphicResolution;
	}

	public void setGraphicResolution(String graphicResolution) {
		this.graphicResolution = graphicResolution;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getIpAddrConf() {
		return ipAddrConf;
	}

	public void setIpAddrConf(String ipAddrConf) {
		this.ipAddrConf = ipAddrConf;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getVideoMode() {
		return videoMode;
	}

	public void setVideoMode(String videoMode) {
		this.videoMode = videoMode;
	}

	public String getWeatherPlace() {
		return weatherPlace;
	}

	public void setWeatherPlace(String weatherPlace) {
		this.weatherPlace = weatherPlace;
	}

	public Boolean getMcProxyEnabled() {
		return mcProxyEnabled;
	}

	public void setMcProxyEnabled(Boolean mcProxyEnabled) {
		this.mcProxyEnabled = mcProxyEnabled;
	}

	public String getMcProxyUrl() {
		return mcProxyUrl;
	}

	public void setMcProxyUrl(String mcProxyUrl) {
		this.mcProxyUrl = mcProxyUrl;
	}

	public String getVendor() {
		return vendor;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	public String getHardwareVersion() {
		return hardwareVersion;
	}

	public void setHardwareVersion(String hardwareVersion) {
		this.hardwareVersion = hardwareVersion;
	}

	public String getStbModel() {
		return stbModel;
	}

	public void setStbModel(String stbModel) {
		this.stbModel = stbModel;
	}

	public String getFirmware() {
		return firmware;
	}

	public void setFirmware(String firmware) {
		this.firmware = firmware;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public String getDisplayResolution() {
		return displayResolution;
	}

	public void setDisplayResolution(String displayResolution) {
		this.displayResolution = displayResolution;
	}

	public String getDeviceIdSeed() {
		return deviceIdSeed;
	}

	public void setDeviceIdSeed(String deviceIdSeed) {
		this.deviceIdSeed = deviceIdSeed;
	}

	public boolean isUseMacBasedDeviceId() {
		return useMacBasedDeviceId;
	}

	public void setUseMacBasedDeviceId(boolean useMacBasedDeviceId) {
		this.useMacBasedDeviceId = useMacBasedDeviceId;
	}

	public boolean isPortalUrlEditable() {
		return portalUrlEditable;
	}

	public void setPortalUrlEditable(boolean portalUrlEditable) {
		this.portalUrlEditable = portalUrlEditable;
	}

	public boolean isMediaPlayerPerChannel() {
		return mediaPlayerPerChannel;
	}

	public void setMediaPlayerPerChannel(boolean mediaPlayerPerChannel) {
		this.mediaPlayerPerChannel = mediaPlayerPerChannel;
	}

	/** called by internal mechanisms, do not call yourself. */
	public void __setDaoSession(DBSession daoSession) {
		// The session is kept for resolving relations, and the profile DAO is fetched once and
		// cached; passing null detaches the entity, after which update() throws.
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getDBProfileDao() : null;
	}

	/**
	 * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
	 * Entity must attached to an entity context.
	 */
	public void update() {
		// myDao stays null until __setDaoSession is given a non-null session, so an entity created
		// with new cannot save itself this way.
		if (myDao == null) {
			throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
		}
		// Writes every field to the row with this entity's id; field changes are not stored until
		// this call.
		myDao.update(this);
	}

	/**
	 * Cache of the profile's PortalData rows; null until first loaded.
	 */
	private List<PortalData> portalDataList;

	/**
	 * To-many relationship, resolved on first access (and after reset).
	 */
	public List<PortalData> getPortalDataList() {
		// Queries only when the cache is empty and a session is attached; once filled, the same
		// list is returned and later changes to the table are not seen. Example: a profile with id
		// 3 loads every PortalData row whose profileId is 3.
		if (portalDataList == null && daoSession != null) {
			portalDataList = daoSession.getDBPortalDataDao().queryBuilder()
					.where(DBPortalDataDao.Properties.ProfileId.eq(getId())).list();
		}
		return portalDataList;
	}

	@Override
	public String toString() {
		// Shows only id and name, for example Profile{id=3, name=Home}; none of the other fields
		// appear.
		return "Profile{id=" + getId() + ", name=" + getName() + "}";
	}
}
