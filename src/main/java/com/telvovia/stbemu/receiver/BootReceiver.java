/*
 * Starts the app after the device boots. When the boot-completed broadcast arrives, it reads the
 * auto-start flag from the database session and opens the main activity if the flag is set. It
 * then starts the task scheduler service whether or not the flag is set, and finally loads
 * settings. The constructor asks the application component to inject the database and settings
 * fields, which onReceive needs.
 */
package com.telvovia.stbemu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.config.SettingsLoader;
import com.telvovia.stbemu.database.DaoSession;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.security.logging.AppLogger;
import com.telvovia.stbemu.services.TaskSchedulerService;

public class BootReceiver extends BroadcastReceiver {

    private final static AppLogger logger = AppLogger.getLogger(BootReceiver.class);

    protected DaoSession database;

    protected SettingsLoader settings;

    public BootReceiver() {
        AppComponent.getInstance().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is matched by suffix, so any action ending in the boot-completed string
        // passes; all other actions do nothing.
        if (intent.getAction().endsWith(android.content.Intent.ACTION_BOOT_COMPLETED)) {
            Boolean autostartFromDb = database.getAutoStartOnBoot();
            logger.debug("Auto Start on boot: " + autostartFromDb);
            // The flag is unboxed here, so a null value from the database throws
            // NullPointerException.
            if (autostartFromDb) {
                try {
                    Intent intentMain = new Intent(context, MainActivity.class);
                    // NEW_TASK is required because a receiver's context is not an activity.
                    intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentMain);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            context.startService(new Intent(context, TaskSchedulerService.class));

            logger.debug("Recommendations enabled:false");
            // Settings are loaded last, after the activity and the service have been started.
            settings.load(context);
        }
    }
}
