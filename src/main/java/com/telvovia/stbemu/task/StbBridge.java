package com.telvovia.stbemu.task;

import com.telvovia.stbemu.bridge.BridgeBase;
import com.telvovia.stbemu.engine.core.EventTarget;

/**
 * The box's main page object: the page's player, settings and folder calls, each handed on to the
 * part of the app that does the work.
 */
public class StbBridge extends BridgeBase {

    public StbBridge(EventTarget target) {
        super(target);
    }
}
