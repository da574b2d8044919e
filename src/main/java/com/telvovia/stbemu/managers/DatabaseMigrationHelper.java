package com.telvovia.stbemu.managers;

import java.util.Arrays;
import java.util.List;

import com.b.a.a.c_2;
import com.telvovia.stbemu.database.DBMaster;

/**
 * The open helper's upgrade path: step N brings schema version N to N + 1, each in its own
 * transaction. Steps 1 to 11 change nothing that is known; step 12 creates the current schema's
 * missing tables.
 */
public class DatabaseMigrationHelper {

	private static final List<c_2> STEPS = Arrays.asList(MigrationStep1Function.getInstance(),
			MigrationStep2Function.getInstance(), MigrationStep3Function.getInstance(),
			MigrationStep4Function.getInstance(), MigrationStep5Function.getInstance(),
			MigrationStep6Function.getInstance(), MigrationStep7Function.getInstance(),
			MigrationStep8Function.getInstance(), MigrationStep9Function.getInstance(),
			MigrationStep10Function.getInstance(), MigrationStep11Function.getInstance(),
			EqualsMapper.getInstance());

	public void migrate(org.a.a.a.a_2 database, int oldVersion, int newVersion) {
		g.a.a_2.a("Upgrading schema from version %d to %d", oldVersion, newVersion);
		com.b.a.e_2.a(STEPS.subList(Math.max(oldVersion, 1) - 1, Math.min(newVersion - 1, STEPS.size())))
				.b(CheckUpdatesConsumer.create(this, database, oldVersion));
	}

	static void applyMigrationStep(DatabaseMigrationHelper helper, org.a.a.a.a_2 database, int version, c_2 step) {
		database.a();
		try {
			step.a(database);
			database.c();
		} finally {
			database.b();
		}
	}

	static Object migrationStep1(org.a.a.a.a_2 database) {
		return database;
	}

	static Object migrationStep2(org.a.a.a.a_2 database) {
		return database;
	}

	static Object migrationStep3(org.a.a.a.a_2 database) {
		return database;
	}

	static Object migrationStep4(org.a.a.a.a_2 database) {
		return database;
	}

	static Object migrationStep5(org.a.a.a.a_2 database) {
		return database;
	}

	static Object migrationStep6(org.a.a.a.a_2 database) {
		return database;
	}

	static Object migrationStep7(org.a.a.a.a_2 database) {
		return database;
	}

	static Object migrationStep8(org.a.a.a.a_2 database) {
		return database;
	}

	static Object migrationStep9(org.a.a.a.a_2 database) {
		return database;
	}

	static Object migrationStep10(org.a.a.a.a_2 database) {
		return database;
	}

	static Object migrationStep11(org.a.a.a.a_2 database) {
		return database;
	}

	static Object migrationStep12(org.a.a.a.a_2 database) {
		DBMaster.createAllTables(database.getDatabase(), true);
		return database;
	}
}
