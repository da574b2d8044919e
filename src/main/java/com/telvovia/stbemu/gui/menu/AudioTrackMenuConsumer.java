/*
 * Adapts AudioLanguageActionProvider.addAudioTrackItem to an RxJava Consumer so it can run once
 * per emitted track. Every item built by one instance shares the same submenu, counter, selected
 * id and player, so the counter's state carries from one track to the next.
 */
package com.telvovia.stbemu.gui.menu;

import android.view.SubMenu;

import com.telvovia.stbemu.player.api.MediaPlayer2;
import com.telvovia.stbemu.player.api.Track;

import io.reactivex.functions.Consumer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Per-track callback that hands each track, with the captured submenu, counter, selected track id
 * and player, to AudioLanguageActionProvider.addAudioTrackItem.
 */
final class AudioTrackMenuConsumer implements Consumer {

    private final SubMenu menu;

    /**
     * The same AtomicInteger is passed to each call, so any change one call makes to it is seen by
     * the calls for later tracks.
     */
    private final AtomicInteger counter;

    private final int selected;

    private final MediaPlayer2 mediaPlayer;

    private AudioTrackMenuConsumer(SubMenu menu, AtomicInteger counter, int selected, MediaPlayer2 mediaPlayer) {
        this.menu = menu;
        this.counter = counter;
        this.selected = selected;
        this.mediaPlayer = mediaPlayer;
    }

    public static Consumer create(SubMenu menu, AtomicInteger counter, int selected, MediaPlayer2 mediaPlayer) {
        return new AudioTrackMenuConsumer(menu, counter, selected, mediaPlayer);
    }

    @Override
    public void accept(Object track) throws Exception {
        AudioLanguageActionProvider.addAudioTrackItem(menu, counter, selected, mediaPlayer, (Track) track);
    }
}
