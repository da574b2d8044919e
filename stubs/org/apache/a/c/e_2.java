// Stand-in for an obfuscated name: the decode step for hidden strings (beside commons-lang3's StringUtils); it decodes nothing.
package org.apache.a.c;

public final class e_2 {
	private e_2() {
	}

	/** The decode step for hidden strings: it decodes nothing and returns its argument unchanged. */
	public static String a(String value) {
		return value;
	}
}
