/*
 * Shows a folder as a list dialog: a parent entry when there is one, then the subfolders, then the
 * files the filter lets through. Picking a folder makes it current and opens a fresh dialog.
 * Picking a file passes it to each registered listener in list order. Listeners are added to the
 * list that getFileListeners returns.
 */
package com.telvovia.stbemu.security;

import android.app.Activity;
import android.app.AlertDialog;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A dialog that walks the folders from a start folder and hands the chosen file (with the set
 * extension) to its listeners.
 */
public class FileChooser {

	public interface FileSelectedListener {
		void fileSelected(File file);
	}

	private static final String PARENT = "..";

	private final Activity activity;
	private final List<FileSelectedListener> fileListeners = new ArrayList<>();
	private File currentDir;
	private FileFilter filter;

	public FileChooser(Activity activity, File dir) {
		this.activity = activity;
		this.currentDir = dir;
	}

	public void setExtension(String extension) {
		// Compares lower-cased names, so ".TS" matches "clip.ts". A null extension turns filtering
		// off, and setExtension and setFilter overwrite each other.
		this.filter = extension == null ? null : file -> file.getName().toLowerCase().endsWith(extension.toLowerCase());
	}

	/** Offers only the files that the filter accepts. */
	public void setFilter(FileFilter filter) {
		this.filter = filter;
	}

	public List<FileSelectedListener> getFileListeners() {
		return fileListeners;
	}

	public void show() {
		// The two lists run in parallel: the index the dialog hands back picks the File at the
		// same position.
		final List<File> entries = new ArrayList<>();
		final List<String> names = new ArrayList<>();
		if (currentDir.getParentFile() != null) {
			entries.add(currentDir.getParentFile());
			names.add(PARENT);
		}
		// listFiles gives null for an unreadable folder, which leaves only the ".." entry, or an
		// empty list at the root.
		File[] files = currentDir.listFiles();
		if (files != null) {
			Arrays.sort(files);
			for (File file : files) {
				if (file.isDirectory()) {
					entries.add(file);
					names.add(file.getName() + "/");
				}
			}
			for (File file : files) {
				// The filter applies only to files; folders are listed whatever it says, so the
				// user can still move through them.
				if (file.isFile() && (filter == null || filter.accept(file))) {
					entries.add(file);
					names.add(file.getName());
				}
			}
		}
		new AlertDialog.Builder(activity)
				.setTitle(currentDir.getPath())
				.setItems(names.toArray(new String[0]), (dialog, which) -> {
					File chosen = entries.get(which);
					if (chosen.isDirectory()) {
						// The chosen folder stays current after the dialog closes, so the next
						// show() opens there.
						currentDir = chosen;
						show();
					} else {
						for (FileSelectedListener listener : fileListeners) {
							listener.fileSelected(chosen);
						}
					}
				})
				.show();
	}
}
