// Stand-in for cling's org.fourthline.cling.support.model.Res: one <res> of a DIDL object, its URL and attributes
// (null where the server gave none).
package org.fourthline.cling.support.model;

import java.net.URI;
import java.util.Map;

/**
 * Unlike cling's Res, this stub has no getProtocolInfo, and it parses numbers from attribute
 * strings on each call.
 */
public class Res {
	private final Map<String, String> attributes;
	private final String value;

	public Res(Map<String, String> attributes, String value) {
		this.attributes = attributes;
		this.value = value;
	}

	private Long number(String name) {
		String s = attributes.get(name);
		return s == null ? null : Long.valueOf(s.trim());
	}

	public String getValue() {
		return value;
	}

	public Long getSize() {
		return number("size");
	}

	public String getDuration() {
		return attributes.get("duration");
	}

	public Long getBitrate() {
		return number("bitrate");
	}

	public Long getSampleFrequency() {
		return number("sampleFrequency");
	}

	public Long getBitsPerSample() {
		return number("bitsPerSample");
	}

	public Long getNrAudioChannels() {
		return number("nrAudioChannels");
	}

	public Long getColorDepth() {
		return number("colorDepth");
	}

	public String getProtection() {
		return attributes.get("protection");
	}

	public String getResolution() {
		return attributes.get("resolution");
	}

	public URI getImportUri() {
		String s = attributes.get("importUri");
		return s == null ? null : URI.create(s);
	}
}
