package com.telvovia.stbemu.gui.menu;

import android.view.SubMenu;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.playback.control.PlayerController;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Per-entry callback that forwards each map entry to MediaPlayerActionProvider.addPlayerItem,
 * together with the captured provider, submenu, counter, label, language and controller.
 */
final class MediaPlayerEntryConsumer implements Consumer {

    private final MediaPlayerActionProvider provider;

    private final SubMenu menu;

    /**
     * Held by reference, so every callback built with this AtomicInteger shares one count.
     */
    private final AtomicInteger counter;

    private final String label;

    private final String language;

    private final PlayerController playerSettings;

    private MediaPlayerEntryConsumer(MediaPlayerActionProvider provider, SubMenu menu, AtomicInteger counter, String label, String language, PlayerController playerSettings) {
        this.provider = provider;
        this.menu = menu;
        this.counter = counter;
        this.label = label;
        this.language = language;
        this.playerSettings = playerSettings;
    }

    public static Consumer create(MediaPlayerActionProvider provider, SubMenu menu, AtomicInteger counter, String label, String language, PlayerController playerSettings) {
        return new MediaPlayerEntryConsumer(provider, menu, counter, label, language, playerSettings);
    }

    @Override
    public void accept(Object entry) {
        // The raw Map.Entry cast does not check key or value types. A non-entry argument throws
        // ClassCastException.
        MediaPlayerActionProvider.addPlayerItem(provider, menu, counter, label, language, playerSettings, (Map.Entry) entry);
    }
}
