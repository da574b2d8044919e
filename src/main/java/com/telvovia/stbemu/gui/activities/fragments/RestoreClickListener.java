/*
 * Click handler for the restore button: it builds a new RestoreSettingsFragment on each click,
 * which lists the backup archives, and shows it through the owning ImportExportFragment.
 */
package com.telvovia.stbemu.gui.activities.fragments;

import android.view.View;

final class RestoreClickListener implements View.OnClickListener {
    private final ImportExportFragment fragment;

    private RestoreClickListener(ImportExportFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ImportExportFragment fragment) {
        return new RestoreClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.showFragment(new RestoreSettingsFragment());
    }
}
