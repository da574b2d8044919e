/*
 * Screen that hosts the import/export fragment and names the folder backups go to, under the app's
 * external files directory.
 */
package com.telvovia.stbemu.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.io.File;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.gui.activities.fragments.ImportExportFragment;

/**
 * Hosts the import/export screens; backup archives are kept in the backup directory.
 */
public class SaveRestoreSettingsActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_save_restore_settings);
		// On recreation the fragment manager restores the fragment by itself, so adding it again
		// would stack a duplicate.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.container, new ImportExportFragment()).commit();
		}
	}

	public static String getBackupDirectory() {
		// Needs App.onCreate to have run; the folder is only named here, not created.
		return new File(App.getAppContext().getExternalFilesDir(null), "backup").getAbsolutePath();
	}
}
