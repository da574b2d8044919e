/*
 * Wraps an inflated import/export view: the constructor looks up both buttons once by id, and
 * callers reach them and the root through the instance that bind returns.
 */
package com.app.databinding;

import android.view.View;
import android.widget.Button;

import com.iptvlocal.stb.R;

/**
 * The binding of layout fragment_import_export: its two buttons and its root view.
 */
public class FragmentImportExportBinding {

	public final Button importButton;
	public final Button restoreButton;

	private final View root;

	private FragmentImportExportBinding(View root) {
		this.root = root;
		importButton = root.findViewById(R.id.import_button);
		restoreButton = root.findViewById(R.id.restore_button);
	}

	public static FragmentImportExportBinding bind(View root) {
		return new FragmentImportExportBinding(root);
	}

	public View getRoot() {
		return root;
	}
}
