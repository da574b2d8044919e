package com.telvovia.stbemu.gui.activities.fragments;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.database.RemoteControl;
import com.telvovia.stbemu.database.RemoteControlKey;
import com.telvovia.stbemu.gui.activities.RemoteControlBackup;
import com.telvovia.stbemu.gui.activities.RemoteControlsBackup;
import com.telvovia.stbemu.security.Dialogs;

import android.database.sqlite.SQLiteConstraintException;
import timber.log.Timber;

/**
 * Replaces every stored remote control and key with the contents of the backup.
 */
final class RemoteControlRestoreTask implements Runnable {
    private final RestoreSettingsFragment fragment;
    private final RemoteControlsBackup remoteControl;

    private RemoteControlRestoreTask(RestoreSettingsFragment expected, RemoteControlsBackup backup) {
        fragment = expected;
        remoteControl = backup;
    }

    public static Runnable create(RestoreSettingsFragment expected, RemoteControlsBackup backup) {
        return new RemoteControlRestoreTask(expected, backup);
    }

    @Override
    public void run() {
        //wipe old remote control data
        fragment.database.deleteAll(RemoteControlKey.class);
        fragment.database.deleteAll(RemoteControl.class);

        //reinsert remote controls
        for (RemoteControlBackup b: remoteControl.remoteControls) {
            RemoteControl rm = new RemoteControl();
            Timber.d("Restoring remote control %s", b.name);
            rm.setName(b.name);
            // A null id means the control was not saved. Its keys are skipped because there is no
            // id to attach them to.
            Long rmId = fragment.database.insert(rm);

            if (rmId == null){
                Timber.d("Remote control not saved. Skipping adding keys.");
                continue;
            }

            for (RemoteControlKey k: b.keys) {
                //attach the key to the newly inserted remote control
                try {
                    k.setRemoteControlId(rmId);
                    // A constraint violation shows one message per key, and the loop continues
                    // with the next key.
                    fragment.database.insert(k);
                } catch (SQLiteConstraintException e2) {
                    //the key already exists
                    Dialogs.showMessage(fragment.getContext(), String.format(
                            fragment.getString(R.string.skip_restore_rc_key_already_exists_message),
                            "("+k.getKeyName()+": "+k.getKeyCode()+")"
                    ));
                }
            }
        }
    }
}
