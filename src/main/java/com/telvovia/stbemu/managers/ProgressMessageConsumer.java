package com.telvovia.stbemu.managers;

import android.app.ProgressDialog;

import b.b.d.e_2;
import com.telvovia.stbemu.interfaces.update.UpdateManager;

final class ProgressMessageConsumer implements e_2 {
    private final ProgressDialog dialog;

    private ProgressMessageConsumer(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    public static e_2 create(ProgressDialog dialog) {
        return new ProgressMessageConsumer(dialog);
    }

    @Override()
    public void a(Object progress) throws Exception {
        AppUpdater.showProgress(dialog, (UpdateManager.Progress) progress);
    }
}
