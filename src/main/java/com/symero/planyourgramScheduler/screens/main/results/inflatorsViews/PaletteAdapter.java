package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

import app.databinding.ThreeViewsBinding;

import kotlin.jvm.internal.Intrinsics;
import logging.PlaybackLogger;

import views.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public final class PaletteAdapter extends RecyclerView.Adapter<PaletteViewHolder> {

    /**
     * Holds at most six color strings.
     */
    public final ArrayList items = new ArrayList();

    /**
     * Replaces the contents and keeps only the first six entries. A null list leaves the adapter
     * empty. The whole list is always redrawn.
     */
    public final void setItems(List<String> list) {
        this.items.clear();
        if (list != null) {
            for (String str : list) {
                if (this.items.size() < 6) {
                    this.items.add(str);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(PaletteViewHolder paletteViewHolder, int i) {
        Intrinsics.checkNotNullParameter(paletteViewHolder, "holder");
        String str = (String) this.items.get(i);
        Intrinsics.checkNotNullParameter(str, "item");
        ThreeViewsBinding threeViewsBinding = paletteViewHolder.binding;
        // An unparseable color string is logged and leaves the background as it was, which on a
        // recycled row can be the previous item's color. The label is still set.
        try {
            threeViewsBinding.content.setBackgroundColor(Color.parseColor(str));
        } catch (IllegalArgumentException unused) {
            PlaybackLogger.log();
        }
        ((TextView) threeViewsBinding.label).setText(str);
    }

    @Override
    public final PaletteViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates without attaching; both child views are required.
        View viewInflate = com.bumptech.glide.c_2.l(viewGroup).inflate(R.layout.list_item_palette, viewGroup, false);
        int i2 = R.id.text_view_name;
        TextView textView = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.text_view_name, viewInflate);
        if (textView != null) {
            i2 = R.id.view;
            View viewByIdRecursive = ViewFinder.INSTANCE.findChildViewById(R.id.view, viewInflate);
            if (viewByIdRecursive != null) {
                return new PaletteViewHolder(new ThreeViewsBinding((LinearLayout) viewInflate, textView, viewByIdRecursive));
            }
        }
        // Reports the resource name of whichever required view was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
    }
}
