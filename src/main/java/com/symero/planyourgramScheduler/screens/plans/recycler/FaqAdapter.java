/*
 * Adapter that builds FAQ rows: onCreateViewHolder ignores the view type and always returns a
 * FaqItemViewHolder over a newly inflated item_plan_faq layout.
 */
package com.symero.planyourgramScheduler.screens.plans.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

import ui.holder.OfferListAdapter;
import kotlin.jvm.internal.Intrinsics;


public final class FaqAdapter extends OfferListAdapter {

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false so the RecyclerView attaches the row itself while the parent still
        // supplies the layout params.
        return new FaqItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_faq, parent, false));
    }
}
