/*
 * Shows a list of provider records in a RecyclerView as cards. Creating a holder inflates the card
 * layout, caches its child views in the holder and attaches the link click handler once. Binding
 * then copies one record's id, name, description and address into those cached views. The list
 * starts empty and setProviders replaces it as a whole.
 */
package com.telvovia.stbemu.gui.masters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.api.model.ProviderInfo;

import java.util.ArrayList;
import java.util.List;

class ProviderListAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list, so getItemCount returns 0 until the first load finishes.
     */
    private List<ProviderInfo> providers = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindProvider((ProviderViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createProviderHolder(parent, viewType);
    }

    public ProviderViewHolder createProviderHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.iptv_provider_card, parent, false);
        ProviderViewHolder holder = new ProviderViewHolder(view);
        holder.logo = view.findViewById(R.id.providers_logo);
        holder.name = view.findViewById(R.id.providers_name);
        holder.description = view.findViewById(R.id.providers_description);
        holder.selectProfileButton = view.findViewById(R.id.select_profile_btn);
        holder.link = view.findViewById(R.id.providers_link);
        // Set here, not in bindProvider, so each holder gets a single listener for its whole life.
        // That listener reads whatever text bindProvider last set.
        holder.link.setOnClickListener(ProviderLinkClickListener.create(holder));
        return holder;
    }

    public void bindProvider(ProviderViewHolder holder, int position) {
        // The position comes from the RecyclerView and is below getItemCount, so it indexes the
        // current list.
        ProviderInfo provider = providers.get(position);
        holder.providerId = provider.id;
        holder.name.setText(provider.name);
        holder.description.setText(provider.description);
        holder.link.setText(provider.url);
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    void setProviders(List<ProviderInfo> providers) {
        // Keeps a reference to the caller's list rather than a copy. notifyDataSetChanged then
        // makes every visible row bind again.
        this.providers = providers;
        notifyDataSetChanged();
    }

    static class ProviderViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name;
        TextView description;
        TextView link;
        Long providerId;
        ImageButton selectProfileButton;

        ProviderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
