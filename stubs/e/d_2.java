// Stand-in for an obfuscated name: Okio's BufferedSink, handing on to okio.BufferedSink.
package e;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;

public class d_2 implements Closeable, Flushable {
	private final BufferedSink real;

	d_2(BufferedSink real) {
		this.real = real;
	}

	/** buffer(); the unnamed Buffer type is Okio's own okio.Buffer */
	public Buffer b() {
		return real.buffer();
	}

	/** emitCompleteSegments(): writes the buffer's complete segments on to the sink. */
	public d_2 emitCompleteSegments() throws IOException {
		real.emitCompleteSegments();
		return this;
	}

	@Override
	public void flush() throws IOException {
		real.flush();
	}

	@Override
	public void close() throws IOException {
		real.close();
	}
}
