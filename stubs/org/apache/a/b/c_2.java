// Stand-in for an obfuscated name: commons-io IOUtils, handing on to org.apache.commons.io.IOUtils.
package org.apache.a.b;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

public final class c_2 {
	private c_2() {
	}

	/** closeQuietly(closeable) */
	public static void a(Closeable closeable) {
		IOUtils.closeQuietly(closeable);
	}

	/** copy(input, output) */
	public static int a(InputStream input, OutputStream output) throws IOException {
		return IOUtils.copy(input, output);
	}
}
