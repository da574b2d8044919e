package com.telvovia.stbemu.gui;

import android.app.Activity;

/**
 * Rebuilds the options menu of the main screen after a menu choice changed what it shows.
 */
public class MenuRefresher {
    private static final MenuRefresher INSTANCE = new MenuRefresher();

    private Activity activity;

    public static MenuRefresher getInstance() {
        return INSTANCE;
    }

    /**
     * Called by the main screen, and with null when it goes.
     */
    public void attach(Activity activity) {
        this.activity = activity;
    }

    /**
     * With open the menu is shown again at once.
     */
    public void refresh(boolean open) {
        if (activity != null) {
            activity.invalidateOptionsMenu();
            if (open) {
                activity.openOptionsMenu();
            }
        }
    }
}
