/*
 * Shows the entry screen with an import button and a restore button. Each button's listener builds
 * a new screen and passes it to showFragment, which puts it into the container. setImportEnabled
 * and setRestoreEnabled act on the binding stored by onCreateView, so they work only after the
 * view exists and before it is rebuilt.
 */
package com.telvovia.stbemu.gui.activities.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.FragmentImportExportBinding;
import com.iptvlocal.stb.R;

public class ImportExportFragment extends Fragment {

    private FragmentImportExportBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_import_export, container, false);
        binding.importButton.setOnClickListener(ImportClickListener.create(this));
        binding.restoreButton.setOnClickListener(RestoreClickListener.create(this));

        binding.importButton.setClickable(true);
        // Import gets the first focus, so key navigation starts on it.
        binding.importButton.requestFocus();
        binding.restoreButton.setClickable(true);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Adding the transaction to the back stack lets Back pop the new screen and show these buttons
     * again.
     */
    void showFragment(Fragment fragment){
        getFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void setImportEnabled(boolean isImportEnabled) {
        binding.importButton.setEnabled(isImportEnabled);
    }

    public void setRestoreEnabled(boolean isRestoreEnabled) {
        this.binding.restoreButton.setEnabled(isRestoreEnabled);
    }
}
