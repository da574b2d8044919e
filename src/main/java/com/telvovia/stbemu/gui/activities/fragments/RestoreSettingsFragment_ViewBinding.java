/*
 * Assigns the fragment's title and list fields from views found by id in the inflated layout, and
 * sets them back to null on unbind.
 */
package com.telvovia.stbemu.gui.activities.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iptvlocal.stb.R;

public class RestoreSettingsFragment_ViewBinding implements Unbinder {
  private RestoreSettingsFragment target;

  public RestoreSettingsFragment_ViewBinding(RestoreSettingsFragment target, View view) {
    this.target = target;

    // The lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.mSelectFilesTitle = Utils.findRequiredViewAsType(view, R.id.select_files_title, "field 'mSelectFilesTitle'", TextView.class);
    target.mBackupFilesList = Utils.findRequiredViewAsType(view, R.id.backup_file_list, "field 'mBackupFilesList'", ListView.class);
  }

  @Override
  public void unbind() {
    RestoreSettingsFragment target = this.target;
    // A second unbind is refused, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectFilesTitle = null;
    target.mBackupFilesList = null;
  }
}
