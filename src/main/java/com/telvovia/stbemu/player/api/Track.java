package com.telvovia.stbemu.player.api;

/**
 * An audio, subtitle or video track of the playing media.
 */
public interface Track {

    int getId();

    String getLanguage();

    String getDescription();

    /**
     * 0 for a track that can be selected.
     */
    int getType();
}
