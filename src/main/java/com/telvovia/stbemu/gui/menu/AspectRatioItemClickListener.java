/*
 * Click listener bound to one aspect ratio mode. It holds the provider, the mode and the top-level
 * menu. On click it passes them with the clicked item to
 * AspectRatioActionProvider.selectAspectRatio, whose true result marks the click as handled.
 */
package com.telvovia.stbemu.gui.menu;

import android.view.Menu;
import android.view.MenuItem;

final class AspectRatioItemClickListener implements MenuItem.OnMenuItemClickListener {
    private final AspectRatioActionProvider provider;
    private final Integer ratioId;
    private final Menu menu;

    private AspectRatioItemClickListener(AspectRatioActionProvider provider, Integer ratioId, Menu menu) {
        this.provider = provider;
        this.ratioId = ratioId;
        this.menu = menu;
    }

    public static MenuItem.OnMenuItemClickListener create(AspectRatioActionProvider provider, Integer ratioId,
            Menu menu) {
        return new AspectRatioItemClickListener(provider, ratioId, menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return AspectRatioActionProvider.selectAspectRatio(provider, ratioId, menu, menuItem);
    }
}
