/*
 * Stream consumer that receives an aspect ratio mode, already mapped from its table entry to the
 * key, and installs on its item a click listener for that mode.
 */
package com.telvovia.stbemu.gui.menu;

import android.view.Menu;
import android.view.MenuItem;
import com.annimon.stream.function.Consumer;

final class AspectRatioSelectConsumer implements Consumer {
    private final AspectRatioActionProvider provider;
    private final MenuItem item;
    private final Menu menu;

    private AspectRatioSelectConsumer(AspectRatioActionProvider provider, MenuItem item, Menu menu) {
        this.provider = provider;
        this.item = item;
        this.menu = menu;
    }

    public static Consumer create(AspectRatioActionProvider provider, MenuItem item, Menu menu) {
        return new AspectRatioSelectConsumer(provider, item, menu);
    }

    @Override
    public void accept(Object o) {
        // Replaces any earlier listener, so reopening the submenu does not pile up listeners.
        item.setOnMenuItemClickListener(AspectRatioItemClickListener.create(provider, (Integer) o, menu));
    }
}
