/*
 * A single shared Supplier that gives the media item used when there is no engine.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.player.api.MediaItem;

/**
 * The media item of AutoPlayer without an engine: no URL.
 */
final class MediaItemFallback implements Supplier<MediaItem> {

    private static final MediaItemFallback INSTANCE = new MediaItemFallback();

    private MediaItemFallback() {
    }

    public static Supplier<MediaItem> getInstance() {
        return INSTANCE;
    }

    @Override
    public MediaItem get() {
        // A new item on every call; both getUrl and getStartPosition on it give empty Optionals.
        return new MediaItem(null, null);
    }
}
