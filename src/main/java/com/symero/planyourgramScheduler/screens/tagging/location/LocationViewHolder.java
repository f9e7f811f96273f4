/*
 * Shows one location row, with the name in secondText, the address in firstText and a click
 * listener bound to the item.
 */
package com.symero.planyourgramScheduler.screens.tagging.location;

import android.view.View;

import com.symero.planyourgramScheduler.data.model.instagram.LocationResponse;

import app.databinding.TwoTextBinding3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.grid.ClickDispatcher;
import app.view.binding.BindingViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class LocationViewHolder extends BindingViewHolder<TwoTextBinding3> {
    public static final int defaultViewType = 0;

    public final Function1<LocationResponse, Unit> clickListener;

    public LocationViewHolder(View view, Function1<LocationResponse, Unit> function1) {
        super(view);
        this.clickListener = function1;
    }

    @Override
    public void bind(Object item) {
        LocationResponse t = (LocationResponse) item;
        Intrinsics.checkNotNullParameter(t, "item");
        TwoTextBinding3 binding = getBinding();
        binding.secondText.setText(t.getName());
        binding.firstText.setText(t.getLocation().getAddress());
        View textViewLocation = binding.firstText;
        Intrinsics.checkNotNullExpressionValue(textViewLocation, "textViewLocation");
        // An empty address hides firstText with GONE, so the row collapses to the name.
        // getLocation and its address must be non-null, since both are dereferenced.
        textViewLocation.setVisibility(t.getLocation().getAddress().length() > 0 ? View.VISIBLE : View.GONE);
        // Each bind replaces the listener with one that carries the current item.
        ClickDispatcher clickDispatcher = new ClickDispatcher(27, this, t);
        itemView.setOnClickListener(clickDispatcher);
    }
}
