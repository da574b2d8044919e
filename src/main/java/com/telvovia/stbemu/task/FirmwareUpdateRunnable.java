/*
 * Runnable that getPercents hands to SecurityChecker.execute when progress reaches 100; running it
 * calls finishUpdate on the bridge that created it.
 */
package com.telvovia.stbemu.task;

final class FirmwareUpdateRunnable implements Runnable {

    private final FirmwareUpdateBridge owner;

    private FirmwareUpdateRunnable(FirmwareUpdateBridge owner) {
        this.owner = owner;
    }

    public static Runnable create(FirmwareUpdateBridge owner) {
        return new FirmwareUpdateRunnable(owner);
    }

    @Override
    public void run() {
        owner.finishUpdate();
    }
}
