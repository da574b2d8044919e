/*
 * Lists backup zip archives from the backup directory and restores the one the user confirms. The
 * adapter built in onCreateView scans the directory, and a row tap opens showRestoreDialog. That
 * dialog's OK button calls unpackArchive, which reads each zip entry as JSON and routes it by name
 * to restore settings, profiles or remote controls. All writes go through the injected database.
 * New profiles are created through profileManager, and remote controls are replaced inside one
 * runInTx task.
 */
package com.telvovia.stbemu.gui.activities.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.iptvlocal.stb.R;
import com.telvovia.stbemu.activities.SaveRestoreSettingsActivity;
import com.telvovia.stbemu.database.DBPortalDataDao;
import com.telvovia.stbemu.database.DBProfileDao;
import com.telvovia.stbemu.database.PortalData;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.database.SettingsEntity;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.gui.activities.ProfilesBackup;
import com.telvovia.stbemu.gui.activities.RemoteControlsBackup;
import com.telvovia.stbemu.gui.activities.SettingsBackup;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.security.Dialogs;
import com.telvovia.stbemu.security.logging.AppLogger;
import com.telvovia.stbemu.storage.AppSettings2;
import com.telvovia.stbemu.upgrade.Upgrader;

import org.apache.commons.io.IOUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.inject.Inject;
import timber.log.Timber;

public class RestoreSettingsFragment extends Fragment {
    /**
     * Both views are set by the ButterKnife binding in onCreateView and set back to null by unbind
     * in onDestroyView, so they hold views only between those two calls.
     */
    @BindView(R.id.select_files_title) TextView mSelectFilesTitle;
    @BindView(R.id.backup_file_list) ListView mBackupFilesList;

    /**
     * Both are filled by the injection call in the constructor, before any lifecycle method runs.
     */
    @Inject protected AppSetup profileManager;
    @Inject protected AppSettings2 database;

    /**
     * This has package access so that the row click listener in this package can log through it.
     */
    static final AppLogger LOG = AppLogger.getLogger(RestoreSettingsFragment.class);
    private static final String className = RestoreSettingsFragment.class.getName();

    /**
     * One row of the list, built in the adapter constructor. Only archivePath is used for the
     * restore; the other fields are for display.
     */
    class BackupFile {
        String fileName;
        String displayDate;
        String folderPath;
        String archivePath;
    }

    /**
     * Caches a row's child views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    private class BackupFileViewHolder {
        TextView nameView;
        TextView dateView;
        TextView pathView;
    }


    /**
     * The adapter fills itself once, at construction, from the backup directory. getView inflates
     * its own row layout, so the resource id passed to the superclass is not used for rows.
     */
    class BackupFileAdapter extends ArrayAdapter<BackupFile> {
        final Context context;

        BackupFileAdapter(Context context, int resourceId) {
            super(context, resourceId);
            this.context = context;

            try {
                // When the directory cannot be listed, this throws a NullPointerException. The
                // catch below turns it into a message, and the adapter stays empty because addAll
                // is never reached.
                ArrayList<String> archives = findBackupArchives();
                ArrayList<BackupFile> backupFiles = new ArrayList<BackupFile>();
                String archivePath;
                String filePrefix = "stbemu.backup-";
                String fileExtension = ".zip";

                for(Iterator<String> it = archives.iterator(); it.hasNext(); ) {
                    archivePath = it.next();
                    LOG.log("Found zip archive " + archivePath);

                    File backupFile = new File(archivePath);
                    BackupFile dataItem = new BackupFile();
                    dataItem.archivePath = archivePath;
                    dataItem.fileName = backupFile.getName();
                    dataItem.folderPath = backupFile.getParentFile().getAbsolutePath();
                    // The offset skips folderPath, the path separator and the prefix. For example,
                    // "/x/stbemu.backup-1-2_3.zip" starts at index 2 + 1 + 14 = 17 and gives "1 2:3".
                    dataItem.displayDate = archivePath.substring(
                            dataItem.folderPath.length() + 1 + filePrefix.length()
                    ).replace("-", " ").replace("_", ":").replace(fileExtension,"");
                    backupFiles.add(dataItem);
                }
                // Items keep the order that listFiles returned, and that order is not guaranteed
                // to be sorted.
                addAll(backupFiles);
            } catch (NullPointerException e) {
                Dialogs.showMessage(getContext(), "Error: " + e.getMessage());
            }
        }

        @Override
        public View getView(int position, View view, ViewGroup container) {
            BackupFileViewHolder holder;

            if (view == null) {
                // The cast requires the context given to the adapter to be an Activity.
                view = ((Activity)context).getLayoutInflater().inflate(R.layout.backup_file_item, container, false);
                view.setClickable(true);

                holder = new BackupFileViewHolder();
                holder.nameView = view.findViewById(R.id.backup_file_name);
                holder.dateView = view.findViewById(R.id.backup_file_date);
                holder.pathView = view.findViewById(R.id.backup_file_path);

                // The holder travels with the view, so a recycled row passed back in takes the
                // else branch and reuses it.
                view.setTag(holder);
            } else {
                holder = (BackupFileViewHolder) view.getTag();
            }

            // The texts are set again on every call because a recycled row may still show another
            // item.
            final BackupFile data = getItem(position);
            holder.nameView.setText(data.fileName);
            holder.dateView.setText(data.displayDate);
            holder.pathView.setText(data.folderPath);

            // A new listener is set on every call, so a recycled row acts on its current item and
            // not on the one it showed before.
            view.setOnClickListener(BackupFileViewClickListener.create(RestoreSettingsFragment.this, data));

            return view;
        }
    }

    /**
     * Injecting in the constructor sets profileManager and database before the fragment is
     * attached or has a view.
     */
    public RestoreSettingsFragment() {
        AppComponent.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Holds the binding from onCreateView. Releasing it in onDestroyView sets both view fields
     * back to null.
     */
    private Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_restore_settings, container, false);
        unbinder = ButterKnife.bind(this, v);

        // A new adapter rescans the directory each time the view is created, so archives added in
        // the meantime appear when the user returns to this screen.
        BackupFileAdapter adapter = new BackupFileAdapter(getContext(), 0);
        mBackupFilesList.setAdapter(adapter);
        // The list takes focus so the keypad can move through the rows at once.
        mBackupFilesList.requestFocus();

        mBackupFilesList.setOnItemClickListener(BackupFileClickListener.create(this));

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //release our butterKnife binding
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Each known JSON entry is restored in the order it appears in the zip. Unknown entries are
     * logged and skipped. An IOException stops the remaining entries, and the restored alert is
     * then not shown.
     */
    void unpackArchive(String filename) {
        // This is declared outside the try so that the finally block can close the file on every
        // exit path.
        ZipFile zipFile = null;

        try {
            // A file that is missing or is not a valid zip throws an IOException here, and the
            // method then ends with only a log entry.
            zipFile = new ZipFile(filename);
            Gson gson = new Gson();

            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            while(entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                Timber.d("unpacking entry: %s", entry.getName());

                // The whole entry is decoded into one String. No charset is passed, so the
                // platform default charset is used.
                String payload = IOUtils.toString(new BufferedInputStream(zipFile.getInputStream(entry)));

                // Names must match exactly, so an entry stored inside a folder of the zip, such as
                // "x/settings.json", goes to the default branch.
                switch (entry.getName()) {
                    case "settings.json":
                        restoreSettings(gson, payload);
                        break;
                    case "profiles.json":
                        restoreProfiles(gson, payload);
                        break;
                    case "remote_controls.json":
                        restoreRemoteControls(gson, payload);
                        break;
                    default:
                        Timber.d("Unknown entry name: %s", entry.getName());
                }
            }

            // This alert also appears when no entry matched a known name, for example with an
            // empty zip.
            Dialogs.showAlert(getActivity(), R.string.info_title, R.string.settings_and_profiles_restored_message, false);
        } catch (IOException e) {
            Timber.e(e);
        } finally {
            if (null != zipFile) {
                try {
                    zipFile.close();
                } catch (IOException ex) {
                    Timber.e(ex);
                }
            }
        }
    }

    private void restoreSettings(final Gson gson, final String payload) {
        Timber.d("restoreSettings()");

        // Malformed JSON raises an unchecked Gson exception, which is not an IOException, so it
        // passes through unpackArchive to its caller.
        final SettingsBackup backup = gson.fromJson(payload, SettingsBackup.class);
        Timber.d("restoring settings with id: " + (null != backup.settings ? backup.settings.getId() : null));
        // backup.metadata must be present, because toString is called on it directly.
        Timber.d("metadata: " + backup.metadata.toString());

        // Settings live in the single row with id 1. The id stored in the backup is logged but is
        // not used to choose the row.
        final SettingsEntity settings = database.load(SettingsEntity.class, 1L);
        // Only non-null values from the backup overwrite the loaded row, so settings absent from
        // the JSON keep their current values.
        if (null != backup.settings) copyFieldsFrom(backup.settings, settings);

        database.update(settings);
    }

    // Copies every non-null declared field of src onto dst.
    private <T> void copyFieldsFrom(T src, T dst) {
        // The classes must match exactly; if either side is a subclass, the copy does nothing
        // except log an error.
        if (!src.getClass().equals(dst.getClass())) {
            Timber.e("copyFrom: Source class and target class should match!");
            return;
        }
        // getDeclaredFields returns the fields declared by this class, static ones included, but
        // not inherited ones. A primitive field such as an int is read as a boxed value that is
        // never null, so it is always copied, even when it is 0.
        for (Field field : src.getClass().getDeclaredFields()) {
            // setAccessible lets private fields be read and written.
            field.setAccessible(true);
            try {
                Object value = field.get(src);
                if (null != value) {
                    field.set(dst, value);
                }
            } catch (IllegalAccessException e) {
                Timber.e(e);
            }
        }
    }

    private void restoreProfiles(final Gson gson, final String payload) {
        Timber.d("restoreProfiles()");
        ProfilesBackup backup = gson.fromJson(payload, ProfilesBackup.class);

        Timber.d("restoring profiles");
        Timber.d("metadata: %s", backup.metadata);

        ProfileEntity currentProfile;
        for (ProfileEntity profile: backup.profiles) {
            Timber.d("Restoring profile %s", profile.getUuid());
            // The backup's id names a row of the backed-up database, not of this one.
            profile.setId(null);
            //first check if profile with same id exists, and if it does - replace it
            currentProfile = database.findUnique(
                    ProfileEntity.class,
                    DBProfileDao.Properties.Uuid.eq(
                            profile.getUuid()
                    )
            );
            // Because the backup profile's id was set to null and null values are not copied,
            // currentProfile keeps its own id. restoreProfileData then uses that id for the portal
            // rows.
            if (currentProfile != null) {
                //current profile exists, overwrite it
                copyFieldsFrom(profile, currentProfile);
                // The portal data is rebuilt from currentProfile after the copy, and the row
                // itself is updated afterwards.
                restoreProfileData(currentProfile);
                Timber.d("    -> profile exists, rewriting");
                database.update(currentProfile);
            } else {
                Timber.d("    -> profile.doesn't exits. Creating a new one with this ID.");
                // The new profile's id comes from createProfile. It survives the copy below
                // because the backup's id is null and null values are skipped.
                currentProfile = profileManager.createProfile(null);
                copyFieldsFrom(profile, currentProfile);
                // createProfile has stored the new row already, so it is updated with the backup's
                // fields. A constraint violation is logged and skipped. The portal data below is
                // restored either way.
                try {
                    database.update(currentProfile);
                } catch (SQLiteConstraintException e) {
                    Timber.w("Profile %s  already exists. Skipping", profile);
                }
                // This runs even when the update above failed, so the portal data is still
                // attached to the row that createProfile made.
                restoreProfileData(currentProfile);
            }
        }

        //backups from older app versions need their profiles converted
        try {
            // Any failure while reading the version is caught below and logged, and the conversion
            // is then skipped. This check runs once, after every profile is written.
            int version = backup.metadata.get("app_version").getAsInt();
            if (version < 10080000) {
                //this is a backup from a lower version
                Upgrader.convertProfiles(database.getDatabase());
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void restoreProfileData(final ProfileEntity profile) {
        // A null id skips the delete below, but the portal items are still saved, each with a null
        // profile id.
        Long profileId = profile.getId();
        Timber.d("Restoring profile data for profile %d", profileId);
        //remove existing data
        if (profile.getId() != null) {
            Timber.d("Removing old data");
            // Every PortalData row of this profile is removed first, so the restore replaces the
            // profile's data rather than merging with it.
            database.delete(
                database.getDao(PortalData.class).get()
                .where(DBPortalDataDao.Properties.ProfileId.eq(profileId))
                .list()
            );
        }
        // An exception stops the loop at the failing item. Items saved before it stay, and the
        // error is only logged.
        try {
            for (PortalData portalData : profile.getPortalDataList()) {
                // The ids the item carried in the backup are dropped, so the item refers only to
                // this profile's id.
                portalData.setId(null);
                portalData.setProfileId(profileId);
                Timber.d("Inserting data: %s", portalData);
                database.save(portalData);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void restoreRemoteControls(final Gson gson, final String payload) {
        Timber.d("restoreRemoteControls()");
        RemoteControlsBackup backup = gson.fromJson(payload, RemoteControlsBackup.class);

        // A constraint error that escapes the task is only reported to Crashlytics. Any other
        // exception is also logged and shown to the user as a warning.
        try {
            database.getSession().runInTx(RemoteControlRestoreTask.create(this, backup));
        } catch (SQLiteConstraintException e) {
            Crashlytics.getInstance().core.logException(e);
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.getInstance().core.logException(e);
            Dialogs.showAlert(getContext(), R.string.warning_title, R.string.error_cannot_restore_remote_controls_message, false);
        }
    }

    private ArrayList<String> findBackupArchives() throws NullPointerException {
        ArrayList<String> archives = new ArrayList<String>();

        File directory = new File(SaveRestoreSettingsActivity.getBackupDirectory());
        try {
            LOG.log("Folder: " + directory.getAbsolutePath());
            // listFiles returns null when the path is not a directory or cannot be read. The loop
            // then throws the NullPointerException caught below.
            for (File file : directory.listFiles()) {
                if (isBackupArchive(file))
                    archives.add(file.getAbsolutePath());
            }
        } catch(NullPointerException e) {
            e.printStackTrace();
            // The adapter shows this message to the user as "Error: Directory list error".
            throw new NullPointerException("Directory list error");
        }

        return archives;
    }

    /** Whether the file is named as a backup archive: the rule of this list and of Import. */
    static boolean isBackupArchive(File file) {
        // Both checks are case-sensitive. For example, "stbemu.backup-1.zip" matches, but
        // "stbemu.backup-1.ZIP" does not.
        return file.getName().startsWith("stbemu.backup-") && file.getName().endsWith(".zip");
    }

    /**
     * Nothing is restored until the positive button is pressed, and the archive path is fixed in
     * its listener when the dialog is built.
     */
    final void showRestoreDialog(String archivePath) {
        // getActivity must return an attached activity here, so this must be called only while the
        // fragment is attached.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();

        dialog.setTitle(getString(R.string.info_title));
        dialog.setMessage(getString(R.string.question_restore_settings_message));

        dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                getString(R.string.btn_ok),
                RestoreConfirmListener.create(this, archivePath)
        );

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.btn_cancel),
                DismissClickListener.getInstance()
        );

        dialog.show();
    }
}
