package com.symero.planyourgramScheduler.screens.tagging.accounts.search;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.h_2;
import com.bumptech.glide.load.engine.n_2;
import com.bumptech.glide.load.engine.o_2;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.instagram.InstaAccountResponse;

import databinding.ItemAccountBinding;
import functions.Function1;
import app.grid.ClickDispatcher;
import app.view.binding.BindingViewHolder;

/**
 * Binds one account search result row and forwards taps on the row to the click listener given at
 * construction.
 */
public final class AccountViewHolder extends BindingViewHolder {
    public static final int defaultViewType = 0;

    public final Function1 clickListener;

    public AccountViewHolder(View view, Function1 function1) {
        super(view);
        this.clickListener = function1;
    }

    @Override
    public void bind(Object item) {
        InstaAccountResponse t = (InstaAccountResponse) item;
        io.sentry.util.a.p(t, "item");
        final ItemAccountBinding binding = (ItemAccountBinding) this.binding;
        // The username is shown with a leading '@'; the display name goes in the subtitle
        // unchanged.
        binding.titleText.setText('@' + t.getUsername());
        binding.subtitleText.setText(t.getName());
        AppCompatImageView imageViewProfile = binding.image;
        io.sentry.util.a.o(imageViewProfile, "imageViewProfile");
        String pictureUrl = t.getPictureUrl();
        // Clearing the old bitmap first keeps a recycled row from showing the previous account's
        // picture while the new one loads.
        imageViewProfile.setImageBitmap(null);
        n_2 diskCacheStrategy = o_2.c;
        com.bumptech.glide.request.a requestBuilder = com.bumptech.glide.a.e(imageViewProfile.getContext()).l(pictureUrl);
        requestBuilder.getClass();
        ((h_2) ((h_2) ((h_2) ((h_2) ((h_2) requestBuilder.s(com.bumptech.glide.load.resource.bitmap.n_2.b,
                new com.bumptech.glide.load.resource.bitmap.j_2())).f(R.drawable.ic_empty_container))
                .g(R.drawable.ic_empty_container)).k(R.drawable.ic_empty_container)).e(diskCacheStrategy))
                .B(imageViewProfile);
        // Dispatcher kind 26 carries this holder and the bound account, so the tap reports the
        // item bound last.
        ClickDispatcher clickDispatcher = new ClickDispatcher(26, this, t);
        b.setOnClickListener(clickDispatcher);
    }
}
