/*
 * Replaces every stored remote control and its keys with those from a parsed backup.
 * RestoreSettingsFragment runs this task through the session's runInTx. All key rows are deleted
 * first, then all control rows. Each backed-up control is inserted to get a new id, and its keys
 * are then pointed at that id before they are inserted.
 */
package com.telvovia.stbemu.gui.activities.fragments;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.database.RemoteControl;
import com.telvovia.stbemu.database.RemoteControlKey;
import com.telvovia.stbemu.gui.activities.RemoteControlBackup;
import com.telvovia.stbemu.gui.activities.RemoteControlsBackup;
import com.telvovia.stbemu.security.Dialogs;

import android.database.sqlite.SQLiteConstraintException;
import timber.log.Timber;

final class RemoteControlRestoreTask implements Runnable {
    private final RestoreSettingsFragment fragment;
    private final RemoteControlsBackup backup;

    private RemoteControlRestoreTask(RestoreSettingsFragment fragment, RemoteControlsBackup backup) {
        this.fragment = fragment;
        this.backup = backup;
    }

    public static Runnable create(RestoreSettingsFragment fragment, RemoteControlsBackup backup) {
        return new RemoteControlRestoreTask(fragment, backup);
    }

    @Override
    public void run() {
        //wipe old remote control data
        fragment.database.deleteAll(RemoteControlKey.class);
        fragment.database.deleteAll(RemoteControl.class);

        //reinsert remote controls
        for (RemoteControlBackup controlBackup: backup.remoteControls) {
            RemoteControl control = new RemoteControl();
            Timber.d("Restoring remote control %s", controlBackup.name);
            control.setName(controlBackup.name);
            // A null id means nothing was stored for this control, so its keys are skipped rather
            // than inserted without a parent.
            Long controlId = fragment.database.insert(control);

            if (controlId == null){
                Timber.d("Remote control not saved. Skipping adding keys.");
                continue;
            }

            for (RemoteControlKey key: controlBackup.keys) {
                //attach the key to the newly inserted remote control
                try {
                    // The key from the backup is changed in place, and whatever control id it
                    // carried is overwritten with the new one.
                    key.setRemoteControlId(controlId);
                    // If this insert breaks a constraint, the catch shows the user a message
                    // naming the key and code, and the loop moves on to the next key. Because the
                    // exception is caught here, it does not reach the transaction runner.
                    fragment.database.insert(key);
                } catch (SQLiteConstraintException e) {
                    //the key already exists
                    Dialogs.showMessage(fragment.getContext(), String.format(
                            fragment.getString(R.string.skip_restore_rc_key_already_exists_message),
                            "("+key.getKeyName()+": "+key.getKeyCode()+")"
                    ));
                }
            }
        }
    }
}
