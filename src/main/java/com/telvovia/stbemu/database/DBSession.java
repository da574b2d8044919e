/*
 * Builds one DAO per entity over a single database and registers each under its entity class, so
 * greenDAO's class-based session calls find the right DAO, while the getters hand out the typed
 * instances. The constructor runs the same three steps for all eight DAOs: copy the shared config,
 * give the copy an identity scope of the requested type, then create and register the DAO.
 */
package com.telvovia.stbemu.database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The greenDAO session: holds one DAO per entity.
 */
public class DBSession extends AbstractDaoSession {

	private final DBProfileDao dBProfileDao;
	private final DBPortalDataDao dBPortalDataDao;
	private final DBSettingsDao dBSettingsDao;
	private final DBRemoteControlDao dBRemoteControlDao;
	private final DBRemoteControlKeyDao dBRemoteControlKeyDao;
	private final DBUpdateDao dBUpdateDao;
	private final DBUpdateNewsDao dBUpdateNewsDao;
	private final UpdateSettingsDao updateSettingsDao;

	/**
	 * daoConfigMap must hold a config for every one of the eight DAO classes; if any is missing,
	 * get returns null and the clone call throws NullPointerException before the session is
	 * usable.
	 */
	public DBSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
		super(db);
		// The config is cloned so the identity scope set next belongs to this session's copy and
		// not to the entry in the shared map.
		DaoConfig dBProfileDaoConfig = daoConfigMap.get(DBProfileDao.class).clone();
		dBProfileDaoConfig.initIdentityScope(type);
		dBProfileDao = new DBProfileDao(dBProfileDaoConfig, this);
		// Registration ties the entity class to this DAO; a class left unregistered could not be
		// handled by the session's class-based methods.
		registerDao(ProfileEntity.class, dBProfileDao);
		DaoConfig dBPortalDataDaoConfig = daoConfigMap.get(DBPortalDataDao.class).clone();
		dBPortalDataDaoConfig.initIdentityScope(type);
		dBPortalDataDao = new DBPortalDataDao(dBPortalDataDaoConfig, this);
		registerDao(PortalData.class, dBPortalDataDao);
		DaoConfig dBSettingsDaoConfig = daoConfigMap.get(DBSettingsDao.class).clone();
		dBSettingsDaoConfig.initIdentityScope(type);
		dBSettingsDao = new DBSettingsDao(dBSettingsDaoConfig, this);
		registerDao(SettingsEntity.class, dBSettingsDao);
		DaoConfig dBRemoteControlDaoConfig = daoConfigMap.get(DBRemoteControlDao.class).clone();
		dBRemoteControlDaoConfig.initIdentityScope(type);
		dBRemoteControlDao = new DBRemoteControlDao(dBRemoteControlDaoConfig, this);
		registerDao(RemoteControl.class, dBRemoteControlDao);
		DaoConfig dBRemoteControlKeyDaoConfig = daoConfigMap.get(DBRemoteControlKeyDao.class).clone();
		dBRemoteControlKeyDaoConfig.initIdentityScope(type);
		dBRemoteControlKeyDao = new DBRemoteControlKeyDao(dBRemoteControlKeyDaoConfig, this);
		registerDao(RemoteControlKey.class, dBRemoteControlKeyDao);
		DaoConfig dBUpdateDaoConfig = daoConfigMap.get(DBUpdateDao.class).clone();
		dBUpdateDaoConfig.initIdentityScope(type);
		dBUpdateDao = new DBUpdateDao(dBUpdateDaoConfig, this);
		registerDao(DBUpdate.class, dBUpdateDao);
		DaoConfig dBUpdateNewsDaoConfig = daoConfigMap.get(DBUpdateNewsDao.class).clone();
		dBUpdateNewsDaoConfig.initIdentityScope(type);
		dBUpdateNewsDao = new DBUpdateNewsDao(dBUpdateNewsDaoConfig, this);
		registerDao(DBUpdateNews.class, dBUpdateNewsDao);
		DaoConfig updateSettingsDaoConfig = daoConfigMap.get(UpdateSettingsDao.class).clone();
		updateSettingsDaoConfig.initIdentityScope(type);
		updateSettingsDao = new UpdateSettingsDao(updateSettingsDaoConfig, this);
		registerDao(UpdateSettings.class, updateSettingsDao);
	}

	/**
	 * Each getter returns the same DAO instance built in the constructor, for the life of the
	 * session.
	 */
	public DBProfileDao getDBProfileDao() {
		return dBProfileDao;
	}

	public DBPortalDataDao getDBPortalDataDao() {
		return dBPortalDataDao;
	}

	public DBSettingsDao getDBSettingsDao() {
		return dBSettingsDao;
	}

	public DBRemoteControlDao getDBRemoteControlDao() {
		return dBRemoteControlDao;
	}

	public DBRemoteControlKeyDao getDBRemoteControlKeyDao() {
		return dBRemoteControlKeyDao;
	}

	public DBUpdateDao getDBUpdateDao() {
		return dBUpdateDao;
	}

	public DBUpdateNewsDao getDBUpdateNewsDao() {
		return dBUpdateNewsDao;
	}

	public UpdateSettingsDao getUpdateSettingsDao() {
		return updateSettingsDao;
	}
}
