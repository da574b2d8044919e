// Stand-in for cling's org.fourthline.cling.model.types.ServiceType: "urn:NAMESPACE:service:TYPE:VERSION".
package org.fourthline.cling.model.types;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServiceType {
	private static final Pattern PATTERN = Pattern.compile("urn:([^:]+):service:([^:]+):(\\d+)");

	private final String namespace;
	private final String type;
	private final int version;

	public ServiceType(String namespace, String type, int version) {
		this.namespace = namespace;
		this.type = type;
		this.version = version;
	}

	/**
	 * Mismatches throw IllegalArgumentException here; cling throws InvalidValueException and also
	 * accepts some malformed strings.
	 */
	public static ServiceType valueOf(String s) {
		Matcher m = PATTERN.matcher(s.trim());
		if (!m.matches()) {
			throw new IllegalArgumentException("Can't parse service type string: " + s);
		}
		return new ServiceType(m.group(1), m.group(2), Integer.parseInt(m.group(3)));
	}

	public String getType() {
		return type;
	}

	@Override
	public String toString() {
		return "urn:" + namespace + ":service:" + type + ":" + version;
	}
}
