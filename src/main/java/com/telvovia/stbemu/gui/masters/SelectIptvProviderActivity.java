/*
 * Hosts the provider list. After setting its layout, it replaces the fragment container's content
 * with a new ProviderListFragment in one committed transaction.
 */
package com.telvovia.stbemu.gui.masters;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.iptvlocal.stb.R;

public class SelectIptvProviderActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_iptv_provider_activity_layout);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, new ProviderListFragment());
        // With this back stack entry, Back first pops the fragment and leaves the container empty,
        // before leaving the activity.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
