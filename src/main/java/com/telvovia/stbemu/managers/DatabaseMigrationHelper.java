/*
 * migrate takes the slice of STEPS between the old and new versions. It feeds each step in order
 * through MigrationStepConsumer to applyMigrationStep, which runs the step inside a transaction.
 * Each step takes the Database and returns it.
 */
package com.telvovia.stbemu.managers;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import java.util.Arrays;
import java.util.List;

import com.telvovia.stbemu.database.DBMaster;
import org.greenrobot.greendao.database.Database;
import timber.log.Timber;

/**
 * The open helper's upgrade path: step N brings schema version N to N + 1, each in its own
 * transaction. Steps 1 to 11 change nothing that is known; step 12 creates the current schema's
 * missing tables.
 */
public class DatabaseMigrationHelper {

	/**
	 * Index i holds step i + 1, which brings the schema from version i + 1 to i + 2. The list
	 * order is the run order.
	 */
	private static final List<Function> STEPS = Arrays.asList(MigrationStep1Function.getInstance(),
			MigrationStep2Function.getInstance(), MigrationStep3Function.getInstance(),
			MigrationStep4Function.getInstance(), MigrationStep5Function.getInstance(),
			MigrationStep6Function.getInstance(), MigrationStep7Function.getInstance(),
			MigrationStep8Function.getInstance(), MigrationStep9Function.getInstance(),
			MigrationStep10Function.getInstance(), MigrationStep11Function.getInstance(),
			MigrationStep12Function.getInstance());

	public void migrate(Database database, int oldVersion, int newVersion) {
		Timber.d("Upgrading schema from version %d to %d", oldVersion, newVersion);
		// The slice runs from index max(old, 1) - 1 to min(new - 1, 12). Old 10 and new 13 give
		// subList(9, 12), which runs steps 10, 11 and 12. Old 0 counts as 1. When old equals new,
		// the slice is empty.
		Stream.of(STEPS.subList(Math.max(oldVersion, 1) - 1, Math.min(newVersion - 1, STEPS.size())))
				.forEach(MigrationStepConsumer.create(this, database, oldVersion));
	}

	static void applyMigrationStep(DatabaseMigrationHelper helper, Database database, int version, Function step) {
		// Each step commits on its own. If apply throws, endTransaction runs without
		// setTransactionSuccessful and rolls back only that step. Earlier steps stay committed,
		// and the exception leaves migrate, so later steps never run.
		database.beginTransaction();
		try {
			step.apply(database);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	static Object migrationStep1(Database database) {
		return database;
	}

	static Object migrationStep2(Database database) {
		return database;
	}

	static Object migrationStep3(Database database) {
		return database;
	}

	static Object migrationStep4(Database database) {
		return database;
	}

	static Object migrationStep5(Database database) {
		return database;
	}

	static Object migrationStep6(Database database) {
		return database;
	}

	static Object migrationStep7(Database database) {
		return database;
	}

	static Object migrationStep8(Database database) {
		return database;
	}

	static Object migrationStep9(Database database) {
		return database;
	}

	static Object migrationStep10(Database database) {
		return database;
	}

	static Object migrationStep11(Database database) {
		return database;
	}

	static Object migrationStep12(Database database) {
		DBMaster.createAllTables(database, true);
		return database;
	}
}
