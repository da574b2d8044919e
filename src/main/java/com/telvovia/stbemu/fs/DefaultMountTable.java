/*
 * Keeps a map from mount point strings to file system providers and cuts full paths into the
 * segment arrays that a provider resolves.
 */
package com.telvovia.stbemu.fs;

import java.util.HashMap;
import timber.log.Timber;

public class DefaultMountTable implements MountTable {

	private HashMap<String, FileSystemProvider> mounts = new HashMap<>();

	@Override
	public String[] splitPath(String mountPoint, String path) {
		// Drops mountPoint.length() characters without checking the prefix, so path must be at
		// least that long; split also drops trailing empty parts. For example, mount "/upnp/" and
		// path "/upnp/Dev/Music/" give ["Dev","Music"], and a path equal to the mount point gives
		// [""].
		String[] pathParts = path.substring(mountPoint.length()).split("/");
		if (pathParts[0].endsWith("/")) {
			// todo: figure out this weird split() behaviour
			pathParts[0] = pathParts[0].substring(0, pathParts[0].length() - 1);
		}

		return pathParts;
	}

	@Override
	public HashMap<String, FileSystemProvider> getMounts() {
		// Returns the live map, so changes made by a caller change the table.
		return mounts;
	}

	@Override
	public FileSystemProvider getMount(String mountPoint) {
		return mounts.get(mountPoint);
	}

	@Override
	public DefaultMountTable mount(String mountPoint, FileSystemProvider provider) {
		// The first provider on a mount point stays; a repeat only logs a warning, and this is
		// returned for chaining.
		if (!mounts.containsKey(mountPoint)) {
			mounts.put(mountPoint, provider);
		} else {
			Timber.w("Mount point %s already exists!", mountPoint);
		}

		return this;
	}
}
