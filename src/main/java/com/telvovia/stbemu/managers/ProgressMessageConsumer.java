/*
 * Progress handler of a download. Each event is cast to UpdateManager.Progress and passed with the
 * bound dialog to AppUpdater.showProgress. Any other event type throws ClassCastException.
 */
package com.telvovia.stbemu.managers;

import android.app.ProgressDialog;

import com.telvovia.stbemu.interfaces.update.UpdateManager;
import io.reactivex.functions.Consumer;

final class ProgressMessageConsumer implements Consumer {
    private final ProgressDialog dialog;

    private ProgressMessageConsumer(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    public static Consumer create(ProgressDialog dialog) {
        return new ProgressMessageConsumer(dialog);
    }

    @Override()
    public void accept(Object progress) throws Exception {
        AppUpdater.showProgress(dialog, (UpdateManager.Progress) progress);
    }
}
