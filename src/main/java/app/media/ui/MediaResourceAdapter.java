/*
 * List adapter showing each item, an integer drawable resource id, as an icon: onCreateViewHolder
 * inflates the icon layout and wraps it in a binding and holder, and onBindViewHolder sets the
 * image from the item at that position.
 */
package app.media.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

import app.databinding.IconOnlyBinding;
import adapters.AdapterDefaults;

import ui.results.BaseListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class MediaResourceAdapter extends BaseListAdapter {
    public MediaResourceAdapter() {
        super(AdapterDefaults.createDefaultHolder());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder came from onCreateViewHolder below.
        MediaResourceViewHolder viewHolder = (MediaResourceViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        Object item = getItems().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        // Items must be Numbers; any other type throws ClassCastException here.
        int iconResId = ((Number) item).intValue();
        viewHolder.binding.icon.setImageResource(iconResId);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = com.bumptech.glide.c_2.l(parent).inflate(R.layout.view_holder_media_res, parent, false);

        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root view must itself be an AppCompatImageView or this cast fails.
        AppCompatImageView imageView = (AppCompatImageView) inflate;
        IconOnlyBinding binding = new IconOnlyBinding(imageView, 1);

        return new MediaResourceViewHolder(binding);
    }
}
