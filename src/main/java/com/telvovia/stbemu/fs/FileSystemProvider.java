package com.telvovia.stbemu.fs;

import b.b.h_2;

public interface FileSystemProvider {
	/**
	 * Resolves path segments below a mount point to the nodes found there.
	 */
	h_2<? extends VfsNode> resolve(String[] fsPath);

	FileNode getFile(String id);
}
