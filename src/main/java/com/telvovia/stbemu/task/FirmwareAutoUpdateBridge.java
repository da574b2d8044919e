/*
 * Adds the auto-update attribute call, which only logs its name, to the firmware update bridge;
 * everything else is inherited from FirmwareUpdateBridge.
 */
package com.telvovia.stbemu.task;

import android.webkit.JavascriptInterface;

import com.telvovia.stbemu.engine.core.EventTarget;

public class FirmwareAutoUpdateBridge extends FirmwareUpdateBridge {

    public FirmwareAutoUpdateBridge(EventTarget target) {
        super(target);
    }

    @JavascriptInterface
    public void setAutoUpdateInitAttr(String name) {
        logEvent(name);
    }
}
