/*
 * Handles MediaPlayer errors for one AndroidVideoPlayer. It picks a code from extra or what, maps
 * it to a log name and a message from the owner's string resources, sets state 6 and logs both. It
 * then stops the owner and resets the player. Returning true keeps the platform from also calling
 * the completion listener.
 */
package com.telvovia.stbemu.player;

import android.media.MediaPlayer;

import com.telvovia.stbemu.core.res.R;
import timber.log.Timber;

final class ErrorListener implements MediaPlayer.OnErrorListener {
    private final AndroidVideoPlayer owner;

    private ErrorListener(AndroidVideoPlayer player) {
        this.owner = player;
    }

    public static MediaPlayer.OnErrorListener create(AndroidVideoPlayer owner) {
        return new ErrorListener(owner);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // For what MEDIA_ERROR_UNKNOWN with extra MEDIA_ERROR_IO, the IO case is chosen. With
        // extra 0 the choice falls back to what, so MEDIA_ERROR_SERVER_DIED picks its own case.
        String error;
        String extraMsg;

        // The platform gives I/O, malformed, unsupported and time-out errors in extra.
        switch (extra == MediaPlayer.MEDIA_ERROR_IO || extra == MediaPlayer.MEDIA_ERROR_MALFORMED
                || extra == MediaPlayer.MEDIA_ERROR_UNSUPPORTED || extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT ? extra : what) {
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                error = "MEDIA_ERROR_UNKNOWN";
                extraMsg = owner.getContext().getString(R.string.MEDIA_ERROR_UNKNOWN);
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                error = "MEDIA_ERROR_SERVER_DIED";
                extraMsg = owner.getContext().getString(R.string.MEDIA_ERROR_SERVER_DIED);
                break;
            case MediaPlayer.MEDIA_ERROR_IO:
                error = "MEDIA_ERROR_IO";
                extraMsg = owner.getContext().getString(R.string.MEDIA_ERROR_IO);
                break;

            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                error = "MEDIA_ERROR_UNSUPPORTED";
                extraMsg = owner.getContext().getString(R.string.MEDIA_ERROR_UNSUPPORTED);
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                error = "MEDIA_ERROR_MALFORMED";
                extraMsg = owner.getContext().getString(R.string.MEDIA_ERROR_MALFORMED);
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                error = "MEDIA_ERROR_TIMED_OUT";
                extraMsg = owner.getContext().getString(R.string.MEDIA_ERROR_TIMED_OUT);
                break;
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                error = "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK";
                extraMsg = owner.getContext().getString(R.string.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK);
                break;
            // Codes with no case, such as what 42 with extra 0, log "HZ what 42" and get no
            // resource message.
            default:
                error = "HZ what " + what;
                extraMsg = " unknown. Code " + what;
                break;

        }

        owner.setState(6);

        Timber.e("Video error: " + error +
                ", what = " + BasePlayer.describeError(mp, what) +
                ", extra: " + extra);

        Timber.d("URL: '" + owner.getUrl() + "': " + extraMsg);

        // An IllegalStateException from stopping or resetting is logged, so the method still
        // returns true.
        try {
            owner.stop();
            mp.reset();
        } catch (IllegalStateException ex) {
            Timber.e(ex);
        }
        // Returns true if the method handled the error, false otherwise.
        return true;
    }
}
