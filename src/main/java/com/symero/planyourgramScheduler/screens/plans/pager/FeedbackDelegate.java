/*
 * Adapter that inflates item_plan_feedback for every position and returns a FeedbackViewHolder,
 * ignoring viewType.
 */
package com.symero.planyourgramScheduler.screens.plans.pager;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import com.symero.planyourgramScheduler.R;

import kotlin.jvm.internal.Intrinsics;

import ui.holder.OfferListAdapter;

public final class FeedbackDelegate extends OfferListAdapter {
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent supplies layout params only; RecyclerView attaches the view itself.
        return new FeedbackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_feedback, parent, false));
    }
}
