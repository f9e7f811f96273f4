/*
 * Holds one industry row and sets up its nested prompt grid once, at construction. Both the grid's
 * column count and its height depend on the platform string. The container type and platform are
 * kept so the adapter can pass them to each prompt adapter it binds.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PostSortBinding;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.widgets.NpaGridLayoutManager;

import touch.ItemTouchHandler;

public final class IndustryViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_POSITION = 0;

    public IndustryViewHolder(PostSortBinding binding, ContainerType containerType, String platform) {
        super((LinearLayout) binding.layoutRoot);
        this.binding = binding;
        this.containerType = containerType;
        this.platform = platform;
        // Single-column pages get a taller prompt grid
        float height;
        if ("FB".equals(platform) || "LINKEDIN_PAGES".equals(platform)) {
            height = com.bumptech.glide.c_2.j(270);
        } else {
            height = com.bumptech.glide.c_2.j(246);
        }
        Context context = this.itemView.getContext();
        GridLayoutManager layoutManager = new NpaGridLayoutManager(context);
        int spanCount;
        // FB and LINKEDIN_PAGES get one column; every other platform, including null, gets three.
        if (!"FB".equals(platform) && !"LINKEDIN_PAGES".equals(platform)) {
            spanCount = 3;
        } else {
            spanCount = 1;
        }

        layoutManager.setSpanCount(spanCount);
        RecyclerView recyclerView = (RecyclerView) this.binding.linearCountContainer;
        recyclerView.setLayoutManager(layoutManager);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // If the grid has no layout params yet, the height computed above is not applied.
        if (layoutParams != null) {
            // The float height is truncated to an int, dropping any fraction.
            layoutParams.height = (int) height;
        }

        // Lets RecyclerView skip measuring itself again when adapter contents change, in keeping
        // with the fixed height set above.
        recyclerView.setHasFixedSize(true);
        // Created once per holder; IndustryAdapter attaches it to the nested grid as an item touch
        // listener on bind.
        this.spacingDecoration = new ItemTouchHandler(1);
    }

    public final PostSortBinding binding;
    public final ContainerType containerType;
    public final String platform;
    public final ItemTouchHandler spacingDecoration;
}
