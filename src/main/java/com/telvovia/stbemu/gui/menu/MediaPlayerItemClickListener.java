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

    private final PlayerInfo playerInfo;

    private MediaPlayerItemClickListener(MediaPlayerActionProvider provider, PlayerInfo playerInfo) {
        this.provider = provider;
        this.playerInfo = playerInfo;
    }

    public static MenuItem.OnMenuItemClickListener create(MediaPlayerActionProvider provider, PlayerInfo playerInfo) {
        return new MediaPlayerItemClickListener(provider, playerInfo);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return MediaPlayerActionProvider.onPlayerSelected(provider, playerInfo, menuItem);
    }
}
