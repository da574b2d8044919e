package com.telvovia.stbemu.gui.menu;

import android.view.SubMenu;

import com.telvovia.stbemu.player.api.MediaPlayer2;
import com.telvovia.stbemu.player.api.Track;

import io.reactivex.functions.Consumer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Per-track callback that hands each track, with the captured submenu, counter, index and player,
 * to AudioLanguageActionProvider.addAudioTrackItem.
 */
final class AudioTrackMenuConsumer implements Consumer {

    private final SubMenu menu;

    private final AtomicInteger counter;

    private final int index;

    private final MediaPlayer2 group;

    private AudioTrackMenuConsumer(SubMenu menu, AtomicInteger counter, int index, MediaPlayer2 group) {
        this.menu = menu;
        this.counter = counter;
        this.index = index;
        this.group = group;
    }

    public static Consumer create(SubMenu menu, AtomicInteger counter, int index, MediaPlayer2 group) {
        return new AudioTrackMenuConsumer(menu, counter, index, group);
    }

    @Override
    public void accept(Object track) throws Exception {
        // Anything other than a Track throws ClassCastException here.
        AudioLanguageActionProvider.addAudioTrackItem(menu, counter, index, group, (Track) track);
    }
}
