/*
 * Holds a workspace header row whose whole view is the bound TextView. updateCollapseState sets
 * the arrow from the item and attaches a click subscription that captures that item.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

import androidx.lifecycle.Lifecycle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.ktx.widget.ViewExtensionsKt;

import app.databinding.IndustryItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class WorkspaceHeaderViewHolder extends RecyclerView.ViewHolder {
    public final WorkspaceHeaderAdapterDelegate delegate;
    public final IndustryItemBinding binding;

    public WorkspaceHeaderViewHolder(WorkspaceHeaderAdapterDelegate delegate, IndustryItemBinding binding) {
        super(binding.textView);
        this.delegate = delegate;
        this.binding = binding;
    }

    public final void updateCollapseState(WorkspaceHeaderItem item) {
        // For example, isExpanded true shows ic_dropdown_up_blue and false shows
        // ic_dropdown_down_blue, placed on the end side, which follows layout direction.
        int type = item.isExpanded ? R.drawable.ic_dropdown_up_blue : R.drawable.ic_dropdown_down_blue;
        binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, type, 0);
        TextView root = binding.textView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The click action receives the item and delegate given to this call, so the call has to
        // be repeated whenever a new item is bound.
        ViewExtensionsKt.launchClicks(root, 0L, delegate.lifecycle, androidx.lifecycle.Lifecycle.State.RESUMED, (clicked, continuation) -> new WorkspaceHeaderCollapseInvoke(item, delegate).invoke(clicked, continuation));
    }
}
