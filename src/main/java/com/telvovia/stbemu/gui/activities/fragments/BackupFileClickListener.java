/*
 * Opens the restore confirmation for the tapped row of the backup list, passing that row's archive
 * path to the fragment that owns the list.
 */
package com.telvovia.stbemu.gui.activities.fragments;

import android.view.View;
import android.widget.AdapterView;

final class BackupFileClickListener implements AdapterView.OnItemClickListener {
    private final RestoreSettingsFragment fragment;

    private BackupFileClickListener(RestoreSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(RestoreSettingsFragment fragment) {
        return new BackupFileClickListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RestoreSettingsFragment.LOG.log("OnItemClickListener: " + position);
        // This assumes every item in the list's adapter is a BackupFile, because any other item
        // type would make this cast throw.
        fragment.showRestoreDialog(((RestoreSettingsFragment.BackupFile)parent.getItemAtPosition(position)).archivePath);
    }
}
