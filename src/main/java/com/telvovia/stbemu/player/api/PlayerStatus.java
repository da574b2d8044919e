package com.telvovia.stbemu.player.api;

/**
 * A status event of a player: 1 completed, 2 metadata update, 4 paused, 5 no URL, 6 error,
 * 8 play start, 9 seek complete, 11 buffering, 13 preparing, 14-16 format not supported.
 */
public class PlayerStatus {
    private final int event;
    private boolean handled;

    public PlayerStatus(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    @Override
    public String toString() {
        return "PlayerStatus{event=" + event + ", handled=" + handled + "}";
    }
}
