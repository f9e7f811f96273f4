/*
 * Binds one cell of the calendar photo grid through FacebookCrossPostBinding, casting each field
 * to the view it holds: crossPostText is the thumbnail, groupFacebook the empty slot, connectText
 * the video badge, errorText the time and infoIcon the strategy label. A null photo shows only the
 * empty slot and removes the row click. A photo shows its scheduled time in a zone chosen from the
 * adapter's platform. It then either loads its image with Glide or shows its strategy name on the
 * strategy color. Row clicks go to a listener built from the adapter and the photo, and empty-slot
 * clicks call the adapter's onAddClick.
 */
package com.symero.planyourgramScheduler.screens.calendar;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.models.Photo;
import com.symero.planyourgramScheduler.utils.AppUtils;
import com.symero.planyourgramScheduler.utils.DateTimeUtils;
import com.symero.planyourgramScheduler.utils.FlowUtils;

import app.databinding.FacebookCrossPostBinding;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public final FacebookCrossPostBinding binding;
    /**
     * The adapter supplies the platform for the time zone, the onAddClick handler and the target
     * of row clicks.
     */
    public final CalendarPhotoAdapter listener;

    public PhotoViewHolder(CalendarPhotoAdapter listener, FacebookCrossPostBinding binding) {
        super((LinearLayout) binding.rootView);
        this.listener = listener;
        this.binding = binding;
    }

    /**
     * Each branch sets the visibility of all four managed views, so a recycled holder shows
     * nothing left over from its previous photo.
     */
    public final void bind(Photo photo) {
        CalendarPhotoAdapter adapter = this.listener;
        FacebookCrossPostBinding binding = this.binding;
        // Null marks an empty slot, so the time text and the row click are cleared along with the
        // image views.
        if (photo == null) {
            ImageView imageView = (ImageView) binding.crossPostText;
            imageView.setVisibility(View.GONE);
            FrameLayout emptySlot = (FrameLayout) binding.groupFacebook;
            emptySlot.setVisibility(View.VISIBLE);
            ((ImageView) binding.connectText).setVisibility(View.GONE);
            ((TextView) binding.errorText).setText("");
            ((TextView) binding.infoIcon).setVisibility(View.GONE);
            ((LinearLayout) binding.rootView).setOnClickListener(null);
        } else {
            // The time is cleared before the null check, so a photo with no scheduled date doesn't
            // keep an earlier photo's time.
            String scheduledFor = photo.getScheduledFor();
            ((TextView) binding.errorText).setText("");
            if (scheduledFor != null) {
                TextView timeText = (TextView) binding.errorText;
                // In the usual date pattern syntax, h:mm a renders 14:05 as 2:05 PM.
                String format = "h:mm a";
                java.util.TimeZone timeZone = DateTimeUtils.getTimeZoneOrDefault(adapter.getPlatform());
                String reformatted = DateTimeUtils.reformatDate(scheduledFor, format, timeZone);
                timeText.setText(reformatted);
            }

            ((LinearLayout) binding.rootView).setOnClickListener(new com.google.android.material.snackbar.a(16, adapter, photo));
            ((FrameLayout) binding.groupFacebook).setVisibility(View.GONE);
            // An empty URL together with a strategy color takes the strategy branch. A non-empty
            // URL always takes the image branch, even when a strategy color is set.
            final boolean urlEmpty = photo.getUrl().length() == 0;
            // A strategy placeholder is shown only for posts without media that have a strategy color
            if (!urlEmpty || photo.getStrategyHex() == null) {
                ((TextView) binding.infoIcon).setVisibility(View.GONE);
                ImageView imageView = (ImageView) binding.crossPostText;
                imageView.setVisibility(View.VISIBLE);

                ImageView videoBadge = (ImageView) binding.connectText;
                videoBadge.setVisibility(photo.getHasVideo() ? View.VISIBLE : View.GONE);

                Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
                // The mobile URL is preferred, and the full URL is used only when it is null.
                String path = photo.getMobileUrl();
                if (path == null) {
                    path = photo.getUrl();
                }

                Intrinsics.checkNotNullParameter(path, "path");
                imageView.setImageBitmap(null);
                // Glide crops to fill, shows the placeholder color until the image loads, and
                // caches the source data on disk (DiskCacheStrategy.DATA) rather than the
                // transformed result.
                com.bumptech.glide.Glide.with(imageView.getContext()).asBitmap().load(path).centerCrop().placeholder(
                        new ColorDrawable(ContextCompat.getColor(imageView.getContext(), R.color.colorPlaceholderImage)))
                        .diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
            } else {
                TextView strategyLabel = (TextView) binding.infoIcon;
                strategyLabel.setVisibility(View.VISIBLE);
                ImageView imageView = (ImageView) binding.crossPostText;
                imageView.setVisibility(View.GONE);
                ((ImageView) binding.connectText).setVisibility(View.GONE);
                strategyLabel.setText(photo.getStrategyName());
                String hex = photo.getStrategyHex();
                if (hex != null){
                    strategyLabel.setBackgroundColor(Color.parseColor(hex));
                    Float difference = AppUtils.INSTANCE.colorDifference(hex);
                    // A null difference counts as 0. For example, 0.10 gives colorPrimary text and
                    // 0.30 gives white.
                    if ((difference != null ? difference.floatValue() : 0.0f) < 0.14f) {
                        strategyLabel.setTextColor(ContextCompat.getColor(FlowUtils.getContext(this), R.color.colorPrimary));
                    } else {
                        strategyLabel.setTextColor(ContextCompat.getColor(this.itemView.getContext(), android.R.color.white));
                    }
                }
            }
        }
        ((FrameLayout) binding.groupFacebook).setOnClickListener(view -> {
            // Set on every bind, even when the slot is hidden. onAddClick is read at click time,
            // so a handler set after binding still runs, and a null one makes the click do
            // nothing.
            if (adapter.getOnAddClick() != null) adapter.getOnAddClick().invoke();
        });
    }
}
