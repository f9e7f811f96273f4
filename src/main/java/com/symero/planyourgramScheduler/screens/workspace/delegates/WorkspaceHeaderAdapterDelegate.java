/*
 * Renders a workspace header row: a single TextView showing the formatted workspace name with an
 * up or down arrow for its expanded state. createViewHolder wraps the inflated TextView in an
 * IndustryItemBinding held by a WorkspaceHeaderViewHolder. Full binds set both the text and the
 * collapse state, while NameChangePayload and CollapsePayload each refresh one of them. The arrow
 * and the click subscription are handled in WorkspaceHeaderViewHolder.updateCollapseState, which
 * reads the lifecycle stored here.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.utils.FlowUtils;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate;

import java.util.Collection;
import java.util.List;

import app.databinding.IndustryItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class WorkspaceHeaderAdapterDelegate extends ItemDelegate {

    /**
     * Passed to the click subscription that each collapse-state update makes.
     */
    public final Lifecycle lifecycle;
    public final kotlin.jvm.functions.Function1 onHeaderClick;
    public final kotlin.jvm.functions.Function1 onRenameClick;

    public WorkspaceHeaderAdapterDelegate(
            Lifecycle lifecycle,
            kotlin.jvm.functions.Function1 onHeaderClick,
            kotlin.jvm.functions.Function1 onRenameClick) {
        super();
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.lifecycle = lifecycle;
        this.onHeaderClick = onHeaderClick;
        this.onRenameClick = onRenameClick;
    }

    @Override
    public int getViewType() {
        // The layout id serves as the view type, distinct from the account row's layout.
        return R.layout.list_item_workspace_header;
    }

    @Override
    public boolean isForItem(DelegateItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item instanceof WorkspaceHeaderItem;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(
            LayoutInflater inflater,
            ViewGroup parent) {

        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row's root is the TextView itself. A null result is rejected before the cast, and
        // any other root type would fail the cast with ClassCastException.
        View view = com.bumptech.glide.c_2.l(parent).inflate(R.layout.list_item_workspace_header, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) view;
        IndustryItemBinding binding = new IndustryItemBinding(textView, 2);
        return new WorkspaceHeaderViewHolder(this, binding);
    }

    @Override
    public void bindViewHolder(
            RecyclerView.ViewHolder p2_2,
            DelegateItem delegateItem) {
        WorkspaceHeaderViewHolder viewHolder = (WorkspaceHeaderViewHolder)p2_2;
        WorkspaceHeaderItem item = (WorkspaceHeaderItem)delegateItem;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The name goes through the R.string.workspace_name format rather than being shown as is.
        viewHolder.binding.getRoot().setText(viewHolder.itemView.getContext().getString(R.string.workspace_name, new Object[]{item.workspaceName}));
        // The arrow and click handler are refreshed on every full bind so that they capture this
        // item.
        viewHolder.updateCollapseState(item);
    }

    @Override
    public void bindViewHolderWithPayloads(
            RecyclerView.ViewHolder p2_2,
            DelegateItem delegateItem,
            List list) {
        WorkspaceHeaderViewHolder viewHolder = (WorkspaceHeaderViewHolder)p2_2;
        WorkspaceHeaderItem item = (WorkspaceHeaderItem)delegateItem;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(list, "payloads");
        IndustryItemBinding itemView = viewHolder.binding;
        String name = item.workspaceName;
        // Empty payloads mean a full rebind and repeat both steps of bindViewHolder; otherwise
        // only the parts named by the payloads are refreshed, and other payload types are skipped.
        boolean hasPayloads = !((Collection) list).isEmpty();
        if (hasPayloads) {
            for (Object payload : FlowUtils.asIterable((Iterable) list)) {
                if (payload instanceof NameChangePayload) {
                    // A name-only change resets the text and leaves the arrow and click handler as
                    // they were.
                    itemView.getRoot().setText(viewHolder.itemView.getContext().getString(R.string.workspace_name, name));
                    continue;
                }
                if (payload instanceof CollapsePayload) {
                    // A collapse change flips the arrow and rebinds the click handler to the new
                    // item.
                    viewHolder.updateCollapseState(item);
                }
            }
        } else {
            itemView.getRoot().setText(viewHolder.itemView.getContext().getString(R.string.workspace_name, name));
            viewHolder.updateCollapseState(item);
        }
    }


}
