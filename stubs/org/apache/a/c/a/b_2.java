// Stand-in for an obfuscated name: commons-lang3 ToStringBuilder, handing on to org.apache.commons.lang3.builder.ToStringBuilder.
package org.apache.a.c.a;

import org.apache.commons.lang3.builder.ToStringBuilder;

public final class b_2 {
	private b_2() {
	}

	/** reflectionToString(object) */
	public static String c(Object object) {
		return ToStringBuilder.reflectionToString(object);
	}
}
