// Stand-in for an obfuscated name: Okio's BufferedSource, handing on to okio.BufferedSource.
package e;

import java.io.Closeable;
import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;

public class e_2 implements Closeable {
	private final BufferedSource real;

	public e_2(BufferedSource real) {
		this.real = real;
	}

	/** read(sink, byteCount); the unnamed Buffer type is Okio's own okio.Buffer */
	public long read(Buffer sink, long byteCount) throws IOException {
		return real.read(sink, byteCount);
	}

	@Override
	public void close() throws IOException {
		real.close();
	}
}
