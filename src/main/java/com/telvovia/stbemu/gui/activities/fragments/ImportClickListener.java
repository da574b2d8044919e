package com.telvovia.stbemu.gui.activities.fragments;

import android.view.View;

/**
 * Opens a new ImportFragment through the fragment's showFragment.
 */
final class ImportClickListener implements View.OnClickListener {
    private final ImportExportFragment fragment;

    private ImportClickListener(ImportExportFragment expected) {
        fragment = expected;
    }

    public static View.OnClickListener create(ImportExportFragment expected) {
        return new ImportClickListener(expected);
    }

    @Override
    public void onClick(View view) {
        fragment.showFragment(new ImportFragment());
    }
}
