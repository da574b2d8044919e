package com.telvovia.stbemu.managers;

import android.content.DialogInterface;

import b.b.b.b_2;

final class CancelDownloadListener implements DialogInterface.OnClickListener {
    private final b_2 downloader;

    private CancelDownloadListener(b_2 downloader) {
        this.downloader = downloader;
    }

    public static DialogInterface.OnClickListener create(b_2 downloader) {
        return new CancelDownloadListener(downloader);
    }

    @Override()
    public void onClick(DialogInterface dialog, int which) {
        AppUpdater.cancelDownload(downloader, dialog, which);
    }
}
