/*
 * Pages location results into rows of item_location, each a LocationViewHolder given the adapter's
 * clickListener as it stands when the row is created.
 */
package com.symero.planyourgramScheduler.screens.tagging.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

import com.symero.planyourgramScheduler.data.model.instagram.LocationResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.holder.PagingAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LocationsAdapter extends PagingAdapter<LocationResponse> {
    /**
     * Null until assigned, and holders created before the assignment keep that null.
     */
    public Function1<LocationResponse, Unit> clickListener;

    public LocationsAdapter() {
        super(new DiffUtil.ItemCallback<LocationResponse>() {
            @Override
            public boolean areItemsTheSame(LocationResponse oldItem, LocationResponse newItem) {
                // Identity and content both use equals, so a location with a changed field is
                // treated as a removal plus an insertion.
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(LocationResponse oldItem, LocationResponse newItem) {
                return oldItem.equals(newItem);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated unattached, since the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false);
        return new LocationViewHolder(view, this.clickListener);
    }
}
