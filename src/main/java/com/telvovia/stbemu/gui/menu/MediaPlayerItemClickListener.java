package com.telvovia.stbemu.gui.menu;

import android.view.MenuItem;

import com.telvovia.stbemu.player.core.PlayerInfo;

/**
 * Click listener tied to one provider and PlayerInfo. Whatever
 * MediaPlayerActionProvider.onPlayerSelected returns decides whether the menu treats the click as
 * consumed.
 */
final class MediaPlayerItemClickListener implements MenuItem.OnMenuItemClickListener {

    private final MediaPlayerActionProvider provider;

    private final PlayerInfo item;

    private MediaPlayerItemClickListener(MediaPlayerActionProvider provider, PlayerInfo item) {
        this.provider = provider;
        this.item = item;
    }

    public static MenuItem.OnMenuItemClickListener create(MediaPlayerActionProvider provider, PlayerInfo item) {
        return new MediaPlayerItemClickListener(provider, item);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return MediaPlayerActionProvider.onPlayerSelected(provider, item, menuItem);
    }
}
