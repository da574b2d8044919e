/*
 * Reads content through the app's content provider authorities, each of which maps a URI form to a
 * source. The sources are a string resource by name, a raw read of a resource id, a file by
 * absolute path, and an HTTP page fetched from a host and port. read() opens a read-only
 * descriptor through the content resolver and decodes all its bytes as UTF-8.
 */
package com.telvovia.stbemu.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.iptvlocal.stb.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalFileContentProviderTest {

	private static String read(String uri) throws Exception {
		ParcelFileDescriptor pfd = RuntimeEnvironment.getApplication().getContentResolver()
				.openFileDescriptor(Uri.parse(uri), "r");
		// Closing the stream also closes the descriptor's file.
		try (InputStream in = new FileInputStream(pfd.getFileDescriptor())) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void opensStringsResourcesFilesAndLocalHttpContent() throws Exception {
		assertEquals("STB Emulator", read("content://com.iptvlocal.stb.string/app_name"));
		// The .raw form takes the numeric resource id and returns the text with a trailing NUL
		// character.
		assertEquals("STB Emulator\0", read("content://com.iptvlocal.stb.raw/" + R.string.app_name));

		File file = File.createTempFile("local", ".txt");
		Files.write(file.toPath(), "file text".getBytes(StandardCharsets.UTF_8));
		// The base authority followed by an absolute path reads that file.
		assertEquals("file text", read("content://com.iptvlocal.stb" + file.getAbsolutePath()));

		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/page.txt", exchange -> {
			// Echoes the query, so the test can see that it was passed through.
			byte[] body = ("served " + exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		try {
			// The .localhttp form puts host and port first, and the query string reaches the
			// server unchanged.
			assertEquals("served provider=2", read("content://com.iptvlocal.stb.localhttp/127.0.0.1:"
					+ server.getAddress().getPort() + "/page.txt?provider=2"));
		} finally {
			// Stopped in finally, so the port is freed even if the assertion fails.
			server.stop(0);
		}
	}

	@Test
	public void anUnknownStringNameOpensNothing() throws Exception {
		// An unknown string name makes openFileDescriptor return null instead of throwing.
		assertNull(RuntimeEnvironment.getApplication().getContentResolver()
				.openFileDescriptor(Uri.parse("content://com.iptvlocal.stb.string/no_such_string"), "r"));
	}
}
