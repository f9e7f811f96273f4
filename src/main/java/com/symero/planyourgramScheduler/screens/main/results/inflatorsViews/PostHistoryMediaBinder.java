/*
 * Fills or clears one post card: thumbnail, platform icon, like and comment counts, an engagement
 * percentage, and a click listener on the image. bindCard and resetCard touch the same four views.
 * A card reset with resetCard has no image click action until bindCard runs again.
 */
package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews;

import android.widget.ImageView;
import android.widget.TextView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.result.PostHistoryMedia;
import com.symero.planyourgramScheduler.utils.MediaUtils;

import app.databinding.FooterBinding;

import kotlin.jvm.internal.Intrinsics;
import listeners.PhotoClickListener;

public final class PostHistoryMediaBinder {

    public final FooterBinding binding;

    public PostHistoryMediaBinder(FooterBinding binding) {
        this.binding = binding;
    }

    public static void resetCard(ImageView imageView, TextView likesView, TextView commentsView, TextView rateView) {
        imageView.setImageResource(R.drawable.ic_empty_container);
        likesView.setText("");
        commentsView.setText("");
        rateView.setText("");
        imageView.setOnClickListener(null);
    }

    public final void bindCard(PostHistoryMedia postHistoryMedia, ImageView imageView, TextView likesView, TextView commentsView, TextView rateView, String platform, String brandTimezone) {
        String thumbnailUrl = postHistoryMedia.getThumbnailUrl();
        // The thumbnail URL is preferred, then the media URL, and an empty string is used when
        // both are null.
        if (thumbnailUrl == null && (thumbnailUrl = postHistoryMedia.getMediaUrl()) == null) {
            thumbnailUrl = "";
        }
        MediaUtils.loadImage(imageView, thumbnailUrl);
        // Only the exact string FB picks the first icon; any other value, null included, gets the
        // second.
        this.binding.layoutPostDetails.imageViewPlatform.setImageResource(Intrinsics.areEqual(platform, "FB") ? R.drawable.ic_facebook_recreate : R.drawable.ic_insta_primary);
        likesView.setText(String.valueOf(postHistoryMedia.getLikeCount()));
        commentsView.setText(String.valueOf(postHistoryMedia.getCommentsCount()));
        StringBuilder sb = new StringBuilder();
        Float engagementRate = postHistoryMedia.getEngagementRate();
        // The rate is scaled by 100 and truncated: 0.1234 becomes 12%, 0.999 becomes 99%, and a
        // null rate shows 0%.
        rateView.setText(sb.append((int) ((engagementRate != null ? engagementRate.floatValue() : 0.0F) * 100)).append('%').toString());
        imageView.setOnClickListener(new PhotoClickListener(this, 2, postHistoryMedia, brandTimezone));
    }
}
