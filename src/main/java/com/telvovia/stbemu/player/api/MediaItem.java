package com.telvovia.stbemu.player.api;

import com.annimon.stream.Optional;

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

    public Optional<String> getUrl() {
        return Optional.ofNullable(url);
    }

    public Optional<Long> getStartPosition() {
        return Optional.ofNullable(startPosition);
    }
}
