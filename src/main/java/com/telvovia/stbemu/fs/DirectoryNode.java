/*
 * Directory node; the three-argument constructor makes the uri serve as the id.
 */
package com.telvovia.stbemu.fs;

public class DirectoryNode extends VfsNode {

	public DirectoryNode(String id, FileNode parent, String uri, String name) {
		super(id, parent, uri, name);
	}

	public DirectoryNode(FileNode parent, String uri, String name) {
		super(parent, uri, name);
	}
}
