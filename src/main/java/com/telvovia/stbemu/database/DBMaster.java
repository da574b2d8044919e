/*
 * Defines schema version 13 over eight DAOs. createAllTables makes their tables, the constructor
 * registers each DAO class, and sessions share the registered configs. The open helper creates the
 * tables for a new database and hands version steps to the migration helper.
 */
package com.telvovia.stbemu.database;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import com.telvovia.stbemu.managers.DatabaseMigrationHelper;

/**
 * Master of the schema: creates the tables and sessions; its open helper upgrades through DatabaseMigrationHelper.
 */
public class DBMaster extends AbstractDaoMaster {
	/**
	 * Raising this makes OpenHelper call onUpgrade with the stored and the new number on existing
	 * installs.
	 */
	public static final int SCHEMA_VERSION = 13;

	/** Creates underlying database table using DAOs. */
	public static void createAllTables(Database db, boolean ifNotExists) {
		// A new entity needs a line here and a registerDaoClass line in the constructor, or its
		// table or its DAO will be missing.
		DBProfileDao.createTable(db, ifNotExists);
		DBPortalDataDao.createTable(db, ifNotExists);
		DBSettingsDao.createTable(db, ifNotExists);
		DBRemoteControlDao.createTable(db, ifNotExists);
		DBRemoteControlKeyDao.createTable(db, ifNotExists);
		DBUpdateDao.createTable(db, ifNotExists);
		DBUpdateNewsDao.createTable(db, ifNotExists);
		UpdateSettingsDao.createTable(db, ifNotExists);
	}

	public DBMaster(Database db) {
		super(db, SCHEMA_VERSION);
		registerDaoClass(DBProfileDao.class);
		registerDaoClass(DBPortalDataDao.class);
		registerDaoClass(DBSettingsDao.class);
		registerDaoClass(DBRemoteControlDao.class);
		registerDaoClass(DBRemoteControlKeyDao.class);
		registerDaoClass(DBUpdateDao.class);
		registerDaoClass(DBUpdateNewsDao.class);
		registerDaoClass(UpdateSettingsDao.class);
	}

	public DBSession newSession() {
		// Session identity scope: within one session, loading the same key gives back the same
		// cached entity object.
		return new DBSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	public DBSession newSession(IdentityScopeType type) {
		return new DBSession(db, type, daoConfigMap);
	}

	public static class OpenHelper extends DatabaseOpenHelper {
		public OpenHelper(Context context, String name) {
			super(context, name, SCHEMA_VERSION);
		}

		@Override
		public void onCreate(Database db) {
			// False because a new database has no tables yet.
			createAllTables(db, false);
		}

		@Override
		public void onUpgrade(Database db, int oldVersion, int newVersion) {
			new DatabaseMigrationHelper().migrate(db, oldVersion, newVersion);
		}
	}
}
