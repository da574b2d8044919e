/*
 * Sets the owner to state 9 each time its player reports a finished seek, whether the seek came
 * from seekTo or seekDirect.
 */
package com.telvovia.stbemu.player;

import android.media.MediaPlayer;
import timber.log.Timber;

final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    private final AndroidVideoPlayer owner;

    private SeekCompleteListener(AndroidVideoPlayer owner) {
        this.owner = owner;
    }

    public static MediaPlayer.OnSeekCompleteListener create(AndroidVideoPlayer owner) {
        return new SeekCompleteListener(owner);
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        Timber.d("Seek complete");

        owner.setState(9);
    }
}
