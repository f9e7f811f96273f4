/*
 * Shows one account row. bind fills the title, subtitle and round profile picture from the item,
 * then sets a click listener bound to that item, replacing what an earlier bind on this recycled
 * row set.
 */
package com.symero.planyourgramScheduler.screens.tagging.accounts.search;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.instagram.InstaAccountResponse;

import app.databinding.ImageTextsBindingBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.grid.ClickDispatcher;
import app.view.binding.BindingViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class AccountViewHolder extends BindingViewHolder<ImageTextsBindingBase> {
    public static final int defaultViewType = 0;

    public final Function1<InstaAccountResponse, Unit> clickListener;

    public AccountViewHolder(View view, Function1<InstaAccountResponse, Unit> function1) {
        super(view);
        this.clickListener = function1;
    }

    @Override
    public void bind(Object item) {
        InstaAccountResponse t = (InstaAccountResponse) item;
        Intrinsics.checkNotNullParameter(t, "item");
        final ImageTextsBindingBase binding = getBinding();
        // The username gets an @ prefix, so jane shows as @jane.
        binding.titleText.setText('@' + t.getUsername());
        binding.subtitleText.setText(t.getName());
        AppCompatImageView imageViewProfile = binding.image;
        Intrinsics.checkNotNullExpressionValue(imageViewProfile, "imageViewProfile");
        String pictureUrl = t.getPictureUrl();
        // Clearing the old bitmap keeps a recycled row from showing the previous account's picture
        // before the placeholder takes over.
        imageViewProfile.setImageBitmap(null);
        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.DATA;
        // The same empty drawable covers loading, a failed load and a null URL. DATA caches the
        // fetched source bytes on disk rather than the cropped result.
        Glide.with(imageViewProfile.getContext()).load(pictureUrl)
                .circleCrop().placeholder(R.drawable.ic_empty_container)
                .error(R.drawable.ic_empty_container).fallback(R.drawable.ic_empty_container).diskCacheStrategy(diskCacheStrategy)
                .into(imageViewProfile);
        // A fresh dispatcher per bind carries this item, so clicks report the row's current
        // account.
        ClickDispatcher clickDispatcher = new ClickDispatcher(26, this, t);
        itemView.setOnClickListener(clickDispatcher);
    }
}
