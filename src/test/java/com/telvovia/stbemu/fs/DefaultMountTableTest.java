/*
 * Checks DefaultMountTable using a provider that resolves nothing. It covers mounting and lookup
 * by mount point, splitting a full path into the segments below the mount, and keeping the first
 * provider when a mount point is reused.
 */
package com.telvovia.stbemu.fs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import io.reactivex.Observable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultMountTableTest {

	/**
	 * Only the provider's identity is checked, so both methods return null.
	 */
	static class Provider implements FileSystemProvider {
		@Override
		public Observable<? extends VfsNode> resolve(String[] fsPath) {
			return null;
		}

		@Override
		public FileNode getFile(String id) {
			return null;
		}
	}

	@Test
	public void mountsProviderAndSplitsPathsUnderIt() {
		MountTable table = new DefaultMountTable();
		Provider upnp = new Provider();

		table.mount("upnp/", upnp);

		assertSame(upnp, table.getMount("upnp/"));
		// The mount prefix is dropped and the rest is split on slashes, so upnp/dev/folder gives
		// dev and folder.
		assertArrayEquals(new String[] {"dev", "folder"}, table.splitPath("upnp/", "upnp/dev/folder"));
	}

	@Test
	public void secondProviderAtSameMountPointLeavesFirst() {
		Provider first = new Provider();

		MountTable table = new DefaultMountTable().mount("m/", first).mount("m/", new Provider());

		assertSame(first, table.getMount("m/"));
		assertSame(1, table.getMounts().size());
	}
}
