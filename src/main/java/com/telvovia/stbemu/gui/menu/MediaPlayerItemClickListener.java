package com.telvovia.stbemu.gui.menu;

import android.view.MenuItem;

import com.telvovia.stbemu.player.core.PlayerItem;

/**
 * Click listener tied to one provider and PlayerItem. Whatever
 * MediaPlayerActionProvider.access$1900 returns decides whether the menu treats the click as
 * consumed.
 */
final class MediaPlayerItemClickListener implements MenuItem.OnMenuItemClickListener {

    private final MediaPlayerActionProvider provider;

    private final PlayerItem item;

    private MediaPlayerItemClickListener(MediaPlayerActionProvider provider, PlayerItem item) {
        this.provider = provider;
        this.item = item;
    }

    public static MenuItem.OnMenuItemClickListener create(MediaPlayerActionProvider provider, PlayerItem item) {
        return new MediaPlayerItemClickListener(provider, item);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return MediaPlayerActionProvider.access$1900(provider, item, menuItem);
    }
}
