package com.telvovia.stbemu.player.api;

import com.b.a.d_2;

/**
 * What a player plays: the URL and the position to start at, in ms.
 */
public class MediaItem {
    private final String url;
    private final Long startPosition;

    public MediaItem(String url, Long startPosition) {
        this.url = url;
        this.startPosition = startPosition;
    }

    public d_2<String> getUrl() {
        return d_2.b(url);
    }

    public d_2<Long> getStartPosition() {
        return d_2.b(startPosition);
    }
}
