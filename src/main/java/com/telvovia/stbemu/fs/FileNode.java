/*
 * File node that carries the media resources of one item; getResources returns the live list,
 * which callers fill after construction.
 */
package com.telvovia.stbemu.fs;

import java.util.ArrayList;
import java.util.List;

public class FileNode extends VfsNode {

	private List<MediaResource> resources = new ArrayList<>();

	public FileNode(String id, FileNode parent, String uri, String name) {
		super(id, parent, uri, name);
	}

	public List<MediaResource> getResources() {
		return this.resources;
	}
}
