package com.telvovia.stbemu.portal.mag.device;

/**
 * A box model as the portal reads it back: its name and its video output mode.
 */
public class StbModel {

    private final String name;
    private final String videoMode;

    public StbModel(String name, String videoMode) {
        this.name = name;
        this.videoMode = videoMode;
    }

    public String getVideoMode() {
        return videoMode;
    }

    @Override
    public String toString() {
        return name;
    }
}
