package com.symero.planyourgramScheduler.screens.schedule.rearrange;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ThreeViewsBinding;

public final class RearrangeViewHolder extends RecyclerView.ViewHolder {
    public final ThreeViewsBinding binding;
    public final RearrangeAdapter owner;

    public RearrangeViewHolder(RearrangeAdapter rearrangeAdapter, ThreeViewsBinding threeViewsBinding) {
        // The root is cast to FrameLayout, so the bound layout's root must be a FrameLayout or
        // construction throws ClassCastException.
        super((FrameLayout) threeViewsBinding.root);
        this.owner = rearrangeAdapter;
        this.binding = threeViewsBinding;
    }
}
