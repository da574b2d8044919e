/*
 * Gson model of a directory listing. Subdirectories are plain name strings, files are FileEntry
 * objects, and both lists start empty rather than null.
 */
package com.telvovia.stbemu.task.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DirListing
{
	@SerializedName("dirs")
	public List<String> dirs = new ArrayList<>();

	@SerializedName("files")
	public List<FileEntry> files = new ArrayList<>();
}
