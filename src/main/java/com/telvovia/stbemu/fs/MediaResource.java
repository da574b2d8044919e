package com.telvovia.stbemu.fs;

import java.net.URI;

/**
 * One resource of a file node; numbers are null where the server gave no attribute.
 */
public class MediaResource {
	public Long bitrate;
	public Long bitsPerSample;
	public Long colorDepth;
	public Long duration;
	public URI importUri;
	public Long nrAudioChannels;
	public String protection;
	public String resolution;
	public Long sampleFrequency;
	public Long size;
	public String value;
	public String title;
}
