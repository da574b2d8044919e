package com.telvovia.stbemu.gui.activities.fragments;

import android.view.View;

/**
 * A new RestoreSettingsFragment on every click means the backup directory is scanned again each
 * time.
 */
final class RestoreClickListener implements View.OnClickListener {
    private final ImportExportFragment fragment;

    private RestoreClickListener(ImportExportFragment expected) {
        fragment = expected;
    }

    public static View.OnClickListener create(ImportExportFragment expected) {
        return new RestoreClickListener(expected);
    }

    @Override
    public void onClick(View view) {
        fragment.showFragment(new RestoreSettingsFragment());
    }
}
