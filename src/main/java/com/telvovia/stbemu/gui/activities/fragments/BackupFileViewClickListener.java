/*
 * Click handler for one backup row. It keeps the fragment and the row's BackupFile, and a click
 * asks the fragment to show its restore dialog for that archive.
 */
package com.telvovia.stbemu.gui.activities.fragments;

import android.view.View;

/**
 * A touch on a backup row: the user must confirm before its archive is restored.
 */
final class BackupFileViewClickListener implements View.OnClickListener {
    private final RestoreSettingsFragment fragment;
    private final RestoreSettingsFragment.BackupFile data;

    private BackupFileViewClickListener(RestoreSettingsFragment fragment, RestoreSettingsFragment.BackupFile data) {
        this.fragment = fragment;
        this.data = data;
    }

    public static View.OnClickListener create(RestoreSettingsFragment fragment, RestoreSettingsFragment.BackupFile data) {
        return new BackupFileViewClickListener(fragment, data);
    }

    @Override
    public void onClick(View view) {
        // Only archivePath is passed on, so nothing else in the row's data affects the restore.
        fragment.showRestoreDialog(data.archivePath);
    }
}
