package com.telvovia.stbemu.database;

import java.util.List;

/**
 * A profile of the emulated box; an active entity that saves itself with update().
 */
public class ProfileEntity implements com.telvovia.stbemu.playback.control.PlayerController {

	private Long id;
	private String uuid;
	private String name;
	private String portalUrl;
	private String imageUrl;
	private String mediaPlayer;
	private boolean playerLocked;
	private String tasksData;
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
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getDBProfileDao() : null;
	}

	/**
	 * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
	 * Entity must attached to an entity context.
	 */
	public void update() {
		if (myDao == null) {
			throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
		}
		myDao.update(this);
	}

	private List<PortalData> portalDataList;

	/**
	 * To-many relationship, resolved on first access (and after reset).
	 */
	public List<PortalData> getPortalDataList() {
		if (portalDataList == null && daoSession != null) {
			portalDataList = daoSession.getDBPortalDataDao().queryBuilder()
					.where(DBPortalDataDao.Properties.ProfileId.eq(getId())).list();
		}
		return portalDataList;
	}

	@Override
	public String toString() {
		return "Profile{id=" + getId() + ", name=" + getName() + "}";
	}
}
