/*
 * Robolectric tests of the "upnp/" mount against the local MediaServer, using the mount table from
 * the app component and the page's gSTB bridge. They resolve three levels: the device list, a
 * server's root found by friendly name, and a container path found by titles. Along the way they
 * check item ids, names, sizes and durations in ms, and how unknown names and failing browses end.
 * They also check how the bridge's ListDir turns the same listings into dirs and files.
 */
package com.telvovia.stbemu.upnp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.fs.FileNode;
import com.telvovia.stbemu.fs.MediaResource;
import com.telvovia.stbemu.fs.MountTable;
import com.telvovia.stbemu.fs.VfsNode;
import com.telvovia.stbemu.task.StbBridge;
import com.telvovia.stbemu.web.StbWebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpnpFileSystemProviderTest {
	private MediaServer server;
	private MountTable table;
	private StbBridge stb;
	/**
	 * Collects every error that a resolve reports, so each test can assert that there were none,
	 * or inspect the first one.
	 */
	private final List<Throwable> errors = new ArrayList<>();

	@Before
	public void startAppAndServer() throws Exception {
		server = new MediaServer();
		MainActivity activity = server.startApp();
		table = AppComponent.getInstance().getMountTable();
		stb = (StbBridge) shadowOf((StbWebView) activity.findViewById(R.id.web_view)).getJavascriptInterface("gSTB");
	}

	@After
	public void stopServer() {
		server.close();
	}

	private List<String> resolve(String path, List<VfsNode> nodes) {
		// The path is split relative to the "upnp/" mount. blockingSubscribe waits until the
		// resolve completes or fails, adding each node, or the error, to the lists. Only nodes are
		// turned into the returned "id name" strings.
		table.getMount("upnp/").resolve(table.splitPath("upnp/", path)).blockingSubscribe(nodes::add, errors::add);
		List<String> names = new ArrayList<>();
		for (VfsNode node : nodes) {
			names.add(node.getId() + " " + node.getName());
		}
		return names;
	}

	/**
	 * Checks only the first resource. The file must have at least one, otherwise get(0) throws.
	 */
	private void assertResource(FileNode file, String url, long size, long duration) {
		MediaResource res = file.getResources().get(0);
		assertEquals(url, res.value);
		assertEquals(Long.valueOf(size), res.size);
		assertEquals(Long.valueOf(duration), res.duration);
	}

	@Test
	public void resolvesDevicesThenRootThenContainerByPath() {
		// At the mount root, each node is a device: its id is the UDN without "uuid:" and its name
		// is the friendly name.
		assertEquals(List.of(MediaServer.UDN + " Test Media"), resolve("upnp/", new ArrayList<>()));

		List<VfsNode> root = new ArrayList<>();
		// The server's root is reached by its friendly name. Its children keep the server's order,
		// and their ids are the server's object IDs.
		assertEquals(List.of("2 Clip", "1 Music", "3 Broken"), resolve("upnp/Test Media", root));
		assertResource((FileNode) root.get(0), server.url("/Clip"), 2048, 62500);

		List<VfsNode> rock = new ArrayList<>();
		assertEquals(List.of("111 Song", "112 Note"), resolve("upnp/Test Media/Music/Rock", rock));
		// "0:03:25" gives 3×60+25 = 205 seconds, that is 205000 ms.
		assertResource((FileNode) rock.get(0), server.url("/Song"), 1000, 205000);
		// After the folder was listed, getFile finds the same item by its object ID alone, with an
		// equal resource.
		assertResource(table.getMount("upnp/").getFile("111"), server.url("/Song"), 1000, 205000);
		assertTrue(errors.isEmpty());
	}

	@Test
	public void unknownServerListsNothingAndFailingBrowseEndsInError() {
		// An unknown server name completes with no nodes and no error.
		assertTrue(resolve("upnp/No Such Server", new ArrayList<>()).isEmpty());
		assertTrue(errors.isEmpty());

		resolve("upnp/Test Media/Broken", new ArrayList<>());
		// The server's fault for Broken reaches the subscriber as a plain RuntimeException whose
		// message carries the fault's errorDescription.
		assertEquals(RuntimeException.class, errors.get(0).getClass());
		assertTrue(errors.get(0).getMessage().contains("No such object"));
	}

	@Test
	public void pageListsServersAServerAndAFolderThroughGstb() {
		// ListDir puts containers under dirs and items under files. A file's size comes from its
		// resource, Note has no resource so its size is 0, and last_modified is always 0 here.
		assertEquals("{\"dirs\":[\"Test Media\"],\"files\":[]}", stb.ListDir("upnp/"));
		assertEquals("{\"dirs\":[\"Music\",\"Broken\"],\"files\":[{\"name\":\"Clip\",\"size\":2048,\"last_modified\":0}]}",
				stb.ListDir("upnp/Test Media"));
		assertEquals("{\"dirs\":[],\"files\":[{\"name\":\"Song\",\"size\":1000,\"last_modified\":0},"
				+ "{\"name\":\"Note\",\"size\":0,\"last_modified\":0}]}",
				stb.ListDir("upnp/Test Media/Music/Rock"));
		// An unknown folder, and a path on a mount other than upnp, both give empty lists rather
		// than an error.
		assertEquals("{\"dirs\":[],\"files\":[]}", stb.ListDir("upnp/Test Media/Nothing"));
		assertEquals("{\"dirs\":[],\"files\":[]}", stb.ListDir("usb/Movies"));
	}
}
