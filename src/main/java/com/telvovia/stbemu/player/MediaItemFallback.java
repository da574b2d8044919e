package com.telvovia.stbemu.player;

import com.b.a.a.f_2;
import com.telvovia.stbemu.player.api.MediaItem;

/**
 * The media item of AutoPlayer without an engine: no URL.
 */
final class MediaItemFallback implements f_2<MediaItem> {

    private static final MediaItemFallback INSTANCE = new MediaItemFallback();

    private MediaItemFallback() {
    }

    public static f_2<MediaItem> getInstance() {
        return INSTANCE;
    }

    @Override
    public MediaItem b() {
        return new MediaItem(null, null);
    }
}
