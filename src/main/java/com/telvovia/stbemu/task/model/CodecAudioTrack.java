/*
 * Extends CodecTrack with a numeric audio type, derived from a MIME string when the track is
 * constructed and serialized as type.
 */
package com.telvovia.stbemu.task.model;

import com.google.gson.annotations.SerializedName;
import timber.log.Timber;

public class CodecAudioTrack extends CodecTrack
{
	public CodecAudioTrack(int pid, String name, String[] lang, String codec)
	{
		super(pid, name, lang);
		type = getCodecType(codec);
	}

	@SerializedName("type")
	public int type;

	/**
	 * Exact, case-sensitive matches map to codes 1 to 7, and all three DTS variants share 7. A
	 * null or unlisted MIME string, e.g. audio/flac, stays 0.
	 */
	private static int getCodecType(String mime)
	{
		int type = 0;
		Timber.d("getCodecType(%s)", mime);

		if (mime != null) {
			switch (mime) {
				case "audio/mpeg-L2":
					type = 1;
					break;
				case "audio/mpeg":
					type = 2;
					break;
				case "audio/ac3":
					type = 3;
					break;
				case "audio/aac":
					type = 4;
					break;
				case "audio/pcm":
					type = 5;
					break;
				case "audio/ogg":
					type = 6;
					break;
				case "audio/vnd.dts":
				case "audio/vnd.dts.hd":
				case "audio/vnd.dts.hd;profile=lbr":
					type = 7;
					break;
			}
		}

		return type;
	}
}
