/*
 * Body of the update-check Observable. On subscription it passes the updater, the platform string
 * and the emitter to AppUpdater.requestUpdates, which emits through that emitter.
 */
package com.telvovia.stbemu.managers;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class CheckUpdatesSubscriber implements ObservableOnSubscribe {
    private final AppUpdater updater;
    private final String platform;

    private CheckUpdatesSubscriber(AppUpdater updater, String platform) {
        this.updater = updater;
        this.platform = platform;
    }

    public static ObservableOnSubscribe create(AppUpdater updater, String platform) {
        return new CheckUpdatesSubscriber(updater, platform);
    }

    @Override()
    public void subscribe(ObservableEmitter emitter) throws Exception {
        // RxJava calls this once per subscriber, so each subscriber sends its own request.
        AppUpdater.requestUpdates(updater, platform, emitter);
    }
}
