/*
 * Click handler for a provider card's link that passes the link text to the system as a view
 * intent.
 */
package com.telvovia.stbemu.gui.masters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ProviderLinkClickListener implements View.OnClickListener {
    private final ProviderListAdapter.ProviderViewHolder holder;

    private ProviderLinkClickListener(ProviderListAdapter.ProviderViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(ProviderListAdapter.ProviderViewHolder holder) {
        return new ProviderLinkClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        // The text is read at click time rather than at creation. A recycled holder that has been
        // rebound to another provider therefore opens that provider's address.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(holder.link.getText().toString()));
        v.getContext().startActivity(browserIntent);
    }
}
