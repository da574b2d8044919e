package com.telvovia.stbemu.gui.menu;

import android.view.MenuItem;

import com.telvovia.stbemu.player.api.MediaPlayer2;
import com.telvovia.stbemu.player.api.Track;

/**
 * Click listener bound to one player and track. The boolean from
 * AudioLanguageActionProvider.onAudioTrackSelected is returned to the menu unchanged as the click result.
 */
final class AudioTrackItemClickListener implements MenuItem.OnMenuItemClickListener {

    private final MediaPlayer2 mediaPlayer;

    private final Track track;

    private AudioTrackItemClickListener(MediaPlayer2 mediaPlayer, Track track) {
        this.mediaPlayer = mediaPlayer;
        this.track = track;
    }

    public static MenuItem.OnMenuItemClickListener create(MediaPlayer2 mediaPlayer, Track track) {
        return new AudioTrackItemClickListener(mediaPlayer, track);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return AudioLanguageActionProvider.onAudioTrackSelected(mediaPlayer, track, menuItem);
    }
}
