/*
 * Holds a video's source width and height, together with the size and mode it is displayed at, as
 * plain mutable fields. The source size can be read back through getters, and all five values
 * appear together in toString.
 */
package com.telvovia.stbemu.player.model;

/**
 * The size of the playing video and how it is displayed.
 */
public class VideoInfo {
    /**
     * Stored as a raw int, with no range check on the way in.
     */
    private int displayMode;
    private int width;
    private int height;
    private int displayWidth;
    private int displayHeight;

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDisplayWidth(int displayWidth) {
        this.displayWidth = displayWidth;
    }

    public void setDisplayHeight(int displayHeight) {
        this.displayHeight = displayHeight;
    }

    @Override
    public String toString() {
        // Example: mode 1 with a 1280x720 source shown at 1920x1080 gives VideoInfo{mode=1,
        // 1280x720, display 1920x1080}.
        return "VideoInfo{mode=" + displayMode + ", " + width + "x" + height + ", display "
                + displayWidth + "x" + displayHeight + "}";
    }
}
