/*
 * Renders brand header rows and wires their edit and rename clicks. createViewHolder looks up the
 * avatar, name and edit views and wraps them in a BrandHeaderViewHolder that keeps a reference to
 * this delegate, through which bind code reads showEditButton and lifecycle. A full bind runs the
 * holder's bind for name and avatar, then sets edit-view visibility and its click handler; a bind
 * with payloads reruns only the holder's bind.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

import androidx.lifecycle.Lifecycle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.ktx.widget.ViewExtensionsKt;
import com.symero.planyourgramScheduler.utils.FlowUtils;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate;
import com.symero.planyourgramScheduler.widgets.workspace.AvatarView;

import app.databinding.PostSortBinding;


import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BrandHeaderAdapterDelegate extends ItemDelegate {
    /**
     * Screen-wide switch; the edit view shows only when this and the item's canEdit are both true.
     */
    public final boolean showEditButton;
    public final Lifecycle lifecycle;
    /**
     * Not null-checked, unlike lifecycle.
     */
    public final Function2 onEdit;

    public BrandHeaderAdapterDelegate(boolean showEditButton, Lifecycle lifecycle, Function2 onEdit) {
        super();
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.showEditButton = showEditButton;
        this.lifecycle = lifecycle;
        this.onEdit = onEdit;
    }

    @Override
    public final int getViewType() {
        return R.layout.list_item_brand_header;
    }

    @Override
    public final boolean isForItem(DelegateItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item instanceof BrandHeaderItem;
    }

    /**
     * Full bind, shared by the plain path and the empty-payload path: e.g. showEditButton true
     * with canEdit false leaves the edit view GONE, while true with true makes it VISIBLE.
     */
    public static void bindItem(BrandHeaderViewHolder viewHolder, BrandHeaderItem item) {
		Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        viewHolder.bind(item);
        PostSortBinding binding = viewHolder.binding;
        View editBrandView = (TextView)binding.linearCountContainer;
        Intrinsics.checkNotNullExpressionValue(editBrandView, "tvEditBrand");
        BrandHeaderAdapterDelegate adapterDelegate = viewHolder.adapterDelegate;
        editBrandView.setVisibility(adapterDelegate.showEditButton && item.canEdit ? View.VISIBLE : View.GONE);
    
        TextView textVieweditBrand = (TextView)binding.linearCountContainer;
        Intrinsics.checkNotNullExpressionValue(textVieweditBrand, "tvEditBrand");
        // The handler captures the delegate and this bind's item and hands them to BrandEditInvoke
        // with the click value and continuation, with clicks tied to the delegate's lifecycle.
        ViewExtensionsKt.debouncedClicks(textVieweditBrand, adapterDelegate.lifecycle, (clicked, continuation) -> new BrandEditInvoke(adapterDelegate, item).invoke(clicked, continuation));
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, DelegateItem item) {
        bindItem((BrandHeaderViewHolder)viewHolder, (BrandHeaderItem)item);
    }

    @Override
    public final void bindViewHolderWithPayloads(RecyclerView.ViewHolder viewHolder, DelegateItem item, List payloads) {
		Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Non-empty payloads come from BrandHeaderDiffCallback when the brand name changed: each
        // BrandHeaderChangePayload reruns the holder's bind, other payload objects are ignored,
        // and the edit view's visibility and click handler stay as the last full bind set them.
        if(!payloads.isEmpty()) {
            Iterable payloadItems = (Iterable)payloads;
            Iterator iterator = FlowUtils.toIterable(payloadItems).iterator();

            while(iterator.hasNext()) {
                Object payload = iterator.next();
				if(payload instanceof BrandHeaderChangePayload) {
                    ((BrandHeaderViewHolder)viewHolder).bind((BrandHeaderItem)item);
                }
			}
			
        } else {
            // Empty payloads mean a full rebind was asked for.
            bindItem((BrandHeaderViewHolder)viewHolder, (BrandHeaderItem)item);
        }

    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = com.bumptech.glide.c_2.l(parent);
        View view = layoutInflater.inflate(R.layout.list_item_brand_header, parent, false);
        // missingId is moved forward before each lookup, so the exception names the first absent
        // view; e.g. avatar found but name missing reports text_view_name.
        int missingId = R.id.image_view_brand;
        AvatarView avatarView = (AvatarView)app.ui.view.ViewFinder.findViewByIdRecursive(R.id.image_view_brand, view);
        if(avatarView != null) {
            missingId = R.id.text_view_name;
            TextView nameView = (TextView)app.ui.view.ViewFinder.findViewByIdRecursive(R.id.text_view_name, view);
            if(nameView != null) {
                missingId = R.id.tv_edit_brand;
                TextView editBrandView = (TextView)app.ui.view.ViewFinder.findViewByIdRecursive(R.id.tv_edit_brand, view);
                if(editBrandView != null) {
                    // The root is cast to LinearLayout, so the header layout's root must be one.
                    return new BrandHeaderViewHolder(this, new PostSortBinding((LinearLayout)view, avatarView, nameView, editBrandView, 8));
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
