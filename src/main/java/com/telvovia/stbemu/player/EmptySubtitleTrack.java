package com.telvovia.stbemu.player;

/**
 * The subtitle track of a player that shows no subtitles.
 */
public class EmptySubtitleTrack extends TrackDescriptor {
}
