/*
 * Adapter for the What's New slider: it inflates item_update for each row and shows only the
 * slide's image, leaving its other fields unbound. Item storage comes from TipListAdapter, which
 * is given the default from AdapterDefaults.
 */
package com.symero.planyourgramScheduler.screens.whatsNew;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

import adapters.AdapterDefaults;
import ui.results.TipListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class WhatsNewAdapter extends TipListAdapter<SliderPhoto, RecyclerView.ViewHolder> {
    public WhatsNewAdapter() {
        super(AdapterDefaults.createDefaultHolder());
    }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Holds because onCreateViewHolder creates only WhatsNewViewHolder; any other holder
            // type would throw ClassCastException.
            RecyclerView.ViewHolder viewHolder = (WhatsNewViewHolder)holder;
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            Object item = this.getItem(position);
            SliderPhoto slide = (SliderPhoto)item;
            // A null item leaves the row untouched, so a recycled view keeps its previous image.
            if (slide != null) {
                View view = viewHolder.itemView;
                // The holder caches no views, so this lookup runs on every bind.
                ImageView imageView = (ImageView)view.findViewById(R.id.image_view);
                imageView.setImageResource(slide.imageResId);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false because RecyclerView attaches the row itself; parent still
            // supplies the layout params.
            return new WhatsNewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_update, parent, false));
        }
}
