/*
 * Shows a list of color strings, each as a row with a swatch and the color text. setItems replaces
 * the list, keeps at most six entries and notifies the adapter. onCreateViewHolder inflates
 * list_item_palette and checks that its two child views exist; onBindViewHolder paints the swatch
 * and sets the text for each position.
 */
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
     * The current colors in display order, never more than six.
     */
    public final ArrayList items = new ArrayList();

    public final void setItems(List<String> colors) {
        this.items.clear();
        if (colors != null) {
            for (String color : colors) {
                // The loop keeps going past six but adds nothing more, so the first six in the
                // given order are kept: a list of ten keeps items 0 to 5.
                if (this.items.size() < 6) {
                    this.items.add(color);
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
    public final void onBindViewHolder(PaletteViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String color = (String) this.items.get(position);
        Intrinsics.checkNotNullParameter(color, "item");
        ThreeViewsBinding threeViewsBinding = holder.binding;
        try {
            // Color.parseColor takes forms such as #RRGGBB or #AARRGGBB. A string it rejects is
            // only logged, and the text below is still set.
            threeViewsBinding.content.setBackgroundColor(Color.parseColor(color));
        } catch (IllegalArgumentException unused) {
            PlaybackLogger.log();
        }
        ((TextView) threeViewsBinding.label).setText(color);
    }

    @Override
    public final PaletteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = com.bumptech.glide.c_2.l(parent).inflate(R.layout.list_item_palette, parent, false);
        // missingId tracks the lookup in progress, so the exception names the child that was not
        // found.
        int missingId = R.id.text_view_name;
        TextView textView = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.text_view_name, itemView);
        if (textView != null) {
            missingId = R.id.view;
            View colorView = ViewFinder.INSTANCE.findChildViewById(R.id.view, itemView);
            if (colorView != null) {
                return new PaletteViewHolder(new ThreeViewsBinding((LinearLayout) itemView, textView, colorView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
