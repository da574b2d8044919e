package com.telvovia.stbemu.portal.mag;

import com.telvovia.stbemu.portal.mag.device.StbModel;

/**
 * Loads the box model the emulator presents by its name.
 */
public final class ModelLoader {

    /**
     * Every emulated model outputs this video mode.
     */
    static final String VIDEO_MODE = "720p";

    private ModelLoader() {
    }

    public static StbModel loadModel(String modelName) {
        return new StbModel(modelName, VIDEO_MODE);
    }
}
