/*
 * Shows the provider list screen. onCreate obtains the portal service through the app's injection
 * component. onCreateView builds a vertical RecyclerView with a new adapter and starts an
 * asynchronous request for the providers. When the request ends, the callback gives the adapter
 * either the returned providers or an empty list, whether it succeeded or failed.
 */
package com.telvovia.stbemu.gui.masters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.api.model.ProviderInfo;
import com.telvovia.stbemu.api.model.ProviderListResponse;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.security.logging.AppLogger;
import com.telvovia.stbemu.services.AppPortalsService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProviderListFragment extends Fragment {
    private static final AppLogger LOG = AppLogger.getLogger(ProviderListFragment.class);
    /**
     * Package-visible so the injector in this package can assign it. It stays null until onCreate
     * runs, which comes before onCreateView in the fragment lifecycle.
     */
    AppPortalsService portalsService;
    private ProviderListAdapter providerAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent.getInstance().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_provider_list, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.iptv_provider_list);
        assert recyclerView != null;
        recyclerView.setHasFixedSize(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        providerAdapter = new ProviderListAdapter();
        recyclerView.setAdapter(providerAdapter);

        // Called after the adapter is set, so the callback always finds providerAdapter assigned.
        // The view is returned before the request completes.
        loadProviders();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void loadProviders() {
        portalsService.getProviders().enqueue(new Callback<ProviderListResponse>() {
            @Override
            public void onResponse(Call<ProviderListResponse> call, Response<ProviderListResponse> response) {
                ProviderListResponse body = response.body();

                // Retrofit gives a null body for a reply without a parsed success body, such as an
                // error status. That case is shown as an empty list.
                if (body == null) {
                    LOG.warn("Provider list is empty");
                    providerAdapter.setProviders(new ArrayList<ProviderInfo>());
                } else {
                    providerAdapter.setProviders(body.providers);
                }
            }

            @Override
            public void onFailure(Call<ProviderListResponse> call, Throwable t) {
                // The error is logged; the user sees the same empty list as for an empty response.
                LOG.error("Cannot load the provider list: " + t);
                providerAdapter.setProviders(new ArrayList<ProviderInfo>());
            }
        });
    }
}
