// Stand-in for an obfuscated name: Okio's static factory, handing on to okio.Okio.
package e;

import java.io.File;
import java.io.FileNotFoundException;

import okio.Okio;
import okio.Sink;

public final class l {
	private l() {
	}

	/** buffer(sink) */
	public static d_2 a(Sink sink) {
		return new d_2(Okio.buffer(sink));
	}

	/** sink(file); the unnamed Sink type is Okio's own okio.Sink */
	public static Sink b(File file) throws FileNotFoundException {
		return Okio.sink(file);
	}
}
