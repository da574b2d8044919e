/*
 * Positive button of the restore confirmation. It keeps the archive path chosen when the dialog
 * was built and, when pressed, asks the fragment to unpack and apply that archive.
 */
package com.telvovia.stbemu.gui.activities.fragments;

import android.content.DialogInterface;

final class RestoreConfirmListener implements DialogInterface.OnClickListener {
    private final RestoreSettingsFragment fragment;
    private final String archivePath;

    private RestoreConfirmListener(RestoreSettingsFragment fragment, String archivePath) {
        this.fragment = fragment;
        this.archivePath = archivePath;
    }

    public static DialogInterface.OnClickListener create(RestoreSettingsFragment fragment, String archivePath) {
        return new RestoreConfirmListener(fragment, archivePath);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The whole restore runs inside this click callback, so the callback returns only when the
        // restore is done.
        fragment.unpackArchive(archivePath);
    }
}
