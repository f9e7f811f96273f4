/*
 * Renders workspace footer rows for a delegate-based RecyclerView adapter. It claims
 * WorkspaceFooterItem instances and inflates the footer layout, whose root must be a TextView. It
 * wraps that view in an AccountSettingsViewHolder that keeps a reference back to this delegate. A
 * full bind registers the click handler against the delegate's lifecycle and then lets the holder
 * fill in the item. A payload bind only re-runs the holder's bind when a
 * FooterAvailableBrandsPayload is present, and leaves the earlier click registration in place.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

import androidx.lifecycle.Lifecycle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.ktx.widget.ViewExtensionsKt;
import com.symero.planyourgramScheduler.utils.FlowUtils;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate;

import app.databinding.IndustryItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.List;

public final class WorkspaceFooterAdapterDelegate extends ItemDelegate {
    public final Lifecycle lifecycle;
    /**
     * Stored without a null check, unlike lifecycle; bind hands the whole delegate, not this
     * field, to the click handler it builds.
     */
    public final Function1 onFooterClick;

    public WorkspaceFooterAdapterDelegate(Lifecycle lifecycle, Function1 onFooterClick) {
        super();
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.lifecycle = lifecycle;
        this.onFooterClick = onFooterClick;
    }

    @Override
    public final boolean isForItem(DelegateItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item instanceof WorkspaceFooterItem;
    }

    @Override
    public final int getViewType() {
        // The layout resource id doubles as the view type reported to the adapter.
        return R.layout.list_item_workspace_footer;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        View view = com.bumptech.glide.c_2.l(parent).inflate(R.layout.list_item_workspace_footer, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the layout's root element to be a TextView; any other root fails here
        // with ClassCastException.
        TextView rootView = (TextView) view;
        IndustryItemBinding binding = new IndustryItemBinding(rootView, 1);
        return new AccountSettingsViewHolder(this, binding);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, DelegateItem item) {
        bind((AccountSettingsViewHolder) viewHolder, (WorkspaceFooterItem) item);
    }

    @Override
    public final void bindViewHolderWithPayloads(RecyclerView.ViewHolder viewHolder, DelegateItem item, List payloads) {
        AccountSettingsViewHolder footerHolder = (AccountSettingsViewHolder) viewHolder;
        WorkspaceFooterItem footerItem = (WorkspaceFooterItem) item;
        Intrinsics.checkNotNullParameter(footerHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(footerItem, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list means a full rebind, including click registration; a non-empty one
        // is a partial update.
        if (!((Collection) payloads).isEmpty()) {
            // Each element from FlowUtils.flatten that is a FooterAvailableBrandsPayload triggers
            // its own holder bind, so duplicates bind more than once; other payload types are
            // ignored.
            for (Object payload : FlowUtils.flatten((Iterable) payloads)) {
                if (payload instanceof FooterAvailableBrandsPayload) {
                    footerHolder.bind(footerItem);
                }
            }
        } else {
            bind(footerHolder, footerItem);
        }
    }

    public static void bind(AccountSettingsViewHolder viewHolder, WorkspaceFooterItem item) {
        TextView textView = viewHolder.binding.textView;
        WorkspaceFooterAdapterDelegate adapterDelegate = viewHolder.adapterDelegate;
        // Registered on every full bind with lifecycle state RESUMED. Each click creates a
        // WorkspaceFooterClickInvoke for this delegate and the item captured here, so a later
        // payload-only rebind does not change the captured item.
        ViewExtensionsKt.launchClicks(textView, 0L, adapterDelegate.lifecycle, androidx.lifecycle.Lifecycle.State.RESUMED, (clicked, continuation) -> new WorkspaceFooterClickInvoke(adapterDelegate, item).invoke(clicked, continuation));
        viewHolder.bind(item);
    }
}
