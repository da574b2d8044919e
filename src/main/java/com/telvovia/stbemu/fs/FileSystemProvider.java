/*
 * Contract for a backend that turns path segments into a stream of nodes and finds a file by id.
 */
package com.telvovia.stbemu.fs;

import io.reactivex.Observable;

public interface FileSystemProvider {
	Observable<? extends VfsNode> resolve(String[] fsPath);

	FileNode getFile(String id);
}
