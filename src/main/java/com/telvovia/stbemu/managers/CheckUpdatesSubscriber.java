package com.telvovia.stbemu.managers;

import b.b.i_2;
import b.b.j;

final class CheckUpdatesSubscriber implements j {
    private final AppUpdater updater;
    private final String platform;

    private CheckUpdatesSubscriber(AppUpdater updater, String platform) {
        this.updater = updater;
        this.platform = platform;
    }

    public static j create(AppUpdater updater, String platform) {
        return new CheckUpdatesSubscriber(updater, platform);
    }

    @Override()
    public void a(i_2 emitter) throws Exception {
        AppUpdater.requestUpdates(updater, platform, emitter);
    }
}
