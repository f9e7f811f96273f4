package com.symero.planyourgramScheduler.screens.tagging.location;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.p2_2;

import com.symero.planyourgramScheduler.R;

import functions.Function1;
import listadapter.CollectionAdapter;
import app.support.AppUtils;

/**
 * Adapter for location results; every row uses the item_location layout.
 */
public final class LocationsAdapter extends CollectionAdapter {
    public Function1 clickListener;

    /**
     * The click listener is read at holder creation, so it must be set before rows are inflated.
     */
    public LocationsAdapter() {
        super(AppUtils.createDefaultHolder());
    }

    @Override
    public p2_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        io.sentry.util.a.p(parent, "parent");
        View view = AppUtils.inflateView(parent, R.layout.item_location);
        return new LocationViewHolder(view, this.clickListener);
    }
}
