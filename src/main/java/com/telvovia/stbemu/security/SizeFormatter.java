package com.telvovia.stbemu.security;

import java.util.Locale;

/**
 * Formats a byte count for people: "512 B", "1.5 MB" (SI units, powers of 1000) or "1.4 MiB" (powers of 1024).
 */
public final class SizeFormatter {

	private SizeFormatter() {
	}

	public static String format(long bytes, boolean si) {
		int unit = si ? 1000 : 1024;
		if (bytes < unit) {
			return bytes + " B";
		}
		int exp = (int) (Math.log(bytes) / Math.log(unit));
		String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
		return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), prefix);
	}
}
