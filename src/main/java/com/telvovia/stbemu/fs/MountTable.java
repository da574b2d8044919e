/*
 * Contract for a table mapping mount points to providers and splitting paths for them; mount
 * returns the concrete table for chaining.
 */
package com.telvovia.stbemu.fs;

import java.util.HashMap;

public interface MountTable {
	String[] splitPath(String mountPoint, String path);

	HashMap<String, FileSystemProvider> getMounts();

	FileSystemProvider getMount(String mountPoint);

	DefaultMountTable mount(String mountPoint, FileSystemProvider provider);
}
