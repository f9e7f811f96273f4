/*
 * Adapter that inflates item_plan_banner for every position and wraps it in a BannerViewHolder,
 * whatever the view type.
 */
package com.symero.planyourgramScheduler.screens.plans.pager;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;

import com.symero.planyourgramScheduler.R;

import kotlin.jvm.internal.Intrinsics;

import ui.holder.OfferListAdapter;

public final class BannerDelegate extends OfferListAdapter {
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_banner, parent, false));
    }
}
