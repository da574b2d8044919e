// Stand-in for the player engine on the ijkplayer library (not served here): it plays through the
// platform MediaPlayer like the ExoPlayer stand-in.
package com.telvovia.stbemu.player;

public class IjkPlayerEngine extends ExoPlayerEngine {
}
