/*
 * Adapts MediaPlayerActionProvider.addPlayerItem to an annimon Consumer for iterating a map's
 * entries. Each instance fixes the provider, the submenu, the counter, both player names and the
 * profile settings, so every entry in one pass is handled with the same context and the same
 * counter.
 */
package com.telvovia.stbemu.gui.menu;

import android.view.SubMenu;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.playback.control.PlayerController;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Per-entry callback that forwards each map entry to MediaPlayerActionProvider.addPlayerItem,
 * together with the captured provider, submenu, counter, the profile's and the running player's
 * names and the profile's player settings.
 */
final class MediaPlayerEntryConsumer implements Consumer {

    private final MediaPlayerActionProvider provider;

    private final SubMenu menu;

    /**
     * One AtomicInteger is shared by all entries of a pass, so a change made while handling one
     * entry is visible when the next entry is handled.
     */
    private final AtomicInteger counter;

    private final String profilePlayer;

    private final String currentPlayer;

    private final PlayerController profileSettings;

    private MediaPlayerEntryConsumer(MediaPlayerActionProvider provider, SubMenu menu, AtomicInteger counter, String profilePlayer, String currentPlayer, PlayerController profileSettings) {
        this.provider = provider;
        this.menu = menu;
        this.counter = counter;
        this.profilePlayer = profilePlayer;
        this.currentPlayer = currentPlayer;
        this.profileSettings = profileSettings;
    }

    public static Consumer create(MediaPlayerActionProvider provider, SubMenu menu, AtomicInteger counter, String profilePlayer, String currentPlayer, PlayerController profileSettings) {
        return new MediaPlayerEntryConsumer(provider, menu, counter, profilePlayer, currentPlayer, profileSettings);
    }

    @Override
    public void accept(Object entry) {
        // The entry is passed on as a raw Map.Entry. A non-entry argument throws
        // ClassCastException at this cast.
        MediaPlayerActionProvider.addPlayerItem(provider, menu, counter, profilePlayer, currentPlayer, profileSettings, (Map.Entry) entry);
    }
}
