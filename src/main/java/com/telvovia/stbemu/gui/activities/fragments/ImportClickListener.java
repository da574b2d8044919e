/*
 * Click handler for the import button: it builds a new ImportFragment on each click and hands it
 * to the owning ImportExportFragment to show in place of the buttons.
 */
package com.telvovia.stbemu.gui.activities.fragments;

import android.view.View;

final class ImportClickListener implements View.OnClickListener {
    private final ImportExportFragment fragment;

    private ImportClickListener(ImportExportFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ImportExportFragment fragment) {
        return new ImportClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.showFragment(new ImportFragment());
    }
}
