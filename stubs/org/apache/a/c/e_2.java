// Stand-in for an obfuscated name: commons-lang3 StringUtils, handing on to org.apache.commons.lang3.StringUtils.
package org.apache.a.c;

import org.apache.commons.lang3.StringUtils;

public final class e_2 {
	private e_2() {
	}

	/** join(array, separator) */
	public static String a(Object[] array, String separator) {
		return StringUtils.join(array, separator);
	}

	/** The decode step for hidden strings: it decodes nothing and returns its argument unchanged. */
	public static String a(String value) {
		return value;
	}
}
