/*
 * A single shared instance that holds no state and closes whatever dialog it is attached to; it
 * serves as the cancel button of the restore confirmation.
 */
package com.telvovia.stbemu.gui.activities.fragments;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    private final static DismissClickListener INSTANCE = new DismissClickListener();

    private DismissClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
