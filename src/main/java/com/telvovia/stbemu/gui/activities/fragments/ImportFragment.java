/*
 * Builds the import screen around one button. Pressing it opens a file chooser rooted at external
 * storage. The chooser lists only files that RestoreSettingsFragment.isBackupArchive accepts, and
 * the file the user picks is handed to importArchive.
 */
package com.telvovia.stbemu.gui.activities.fragments;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.activities.SaveRestoreSettingsActivity;
import com.telvovia.stbemu.security.Dialogs;
import com.telvovia.stbemu.security.FileChooser;
import timber.log.Timber;

/**
 * Imports a backup archive kept elsewhere: the chosen archive is copied into the backup directory,
 * where the restore screen lists it.
 */
public class ImportFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_import, container, false);
        View button = v.findViewById(R.id.choose_archive_button);
        button.setOnClickListener(view -> {
            FileChooser chooser = new FileChooser(getActivity(), Environment.getExternalStorageDirectory());
            chooser.setFilter(RestoreSettingsFragment::isBackupArchive);
            chooser.getFileListeners().add(this::importArchive);
            chooser.show();
        });
        // The button takes focus as soon as the view is made, so key navigation starts on it.
        button.requestFocus();
        return v;
    }

    void importArchive(File archive) {
        try {
            // copyFileToDirectory keeps the archive's own file name, so it replaces an existing
            // archive of the same name in the backup directory.
            FileUtils.copyFileToDirectory(archive, new File(SaveRestoreSettingsActivity.getBackupDirectory()));
            Dialogs.showMessage(getContext(), getString(R.string.backup_imported_message, archive.getName()));
        } catch (IOException | IllegalArgumentException e) {
            // Commons IO can also throw IllegalArgumentException, for example for a destination
            // that is not a directory. Either way, the error is logged and the user sees a message
            // naming the archive.
            Timber.e(e);
            Dialogs.showMessage(getContext(), getString(R.string.error_cannot_import_backup_message, archive.getName()));
        }
    }
}
