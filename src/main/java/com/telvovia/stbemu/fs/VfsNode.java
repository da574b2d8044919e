/*
 * Base node holding an id, name, uri and parent; toString prints all of them except the parent.
 */
package com.telvovia.stbemu.fs;

public abstract class VfsNode {

	private String id;
	String name;
	String uri;
	FileNode parent;

	public VfsNode(String id, FileNode parent, String uri, String name) {
		this.id = id;
		this.parent = parent;
		this.uri = uri;
		this.name = name;
	}

	public VfsNode(FileNode parent, String uri, String name) {
		this.parent = parent;
		this.uri = uri;
		this.name = name;
		// Without an explicit id the uri becomes the id, so for nodes built this way getId equals
		// the uri.
		this.id = uri;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

	@Override
	public String toString() {
		return "{" +
				"id: " + id +
				", name: " + name +
				", uri: " + uri +
				"}";
	}
}
