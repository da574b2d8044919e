/*
 * Pauses the player it is given and then sets its owner to state 4. AndroidVideoPlayer.pause
 * applies it only to a playing player.
 */
package com.telvovia.stbemu.player;

import android.media.MediaPlayer;
import com.annimon.stream.function.Consumer;

final class PauseAction implements Consumer {
    private final AndroidVideoPlayer owner;

    private PauseAction(AndroidVideoPlayer owner) {
        this.owner = owner;
    }

    public static Consumer create(AndroidVideoPlayer owner) {
        return new PauseAction(owner);
    }

    @Override
    public void accept(Object player) {
        ((MediaPlayer) player).pause();
        owner.setState(4);
    }
}
