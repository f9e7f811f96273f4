/*
 * Holds one draft card's StoryDetailBinding and turns model fields into view state. Each bind
 * method owns one group of views and works only from the data it is given. ContainerDelegate can
 * therefore call all of them for a full bind, or just one for a payload. bindMedia sets the
 * visibility of the three media views while bindProgress sets only their alpha, so the two do not
 * conflict. Views are reached through the binding's fields, cast to their widget types. The holder
 * always reports itself dismissible and never selectable.
 */
package app.grid;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StoryDetailBinding;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.ktx.widget.ViewExtensionsKt;
import com.symero.planyourgramScheduler.utils.DampedCosineInterpolator;
import com.symero.planyourgramScheduler.utils.DateTimeUtils;
import app.workspace.ApprovedMessageState;
import app.workspace.HasMessagesState;
import app.workspace.MessagesState;
import app.workspace.NoMessagesState;

import java.util.Date;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ContainerViewHolder extends RecyclerView.ViewHolder implements Dismissible, Selectable {
    public final boolean dismissible;
    public final ContainerDelegate adapter;
    public final StoryDetailBinding binding;

    public ContainerViewHolder(ContainerDelegate containerDelegate, StoryDetailBinding storyDetailBinding) {
        // itemView is the binding's tapsForwardCountText field cast to ConstraintLayout; any other
        // view type there throws at construction.
        super((ConstraintLayout) storyDetailBinding.tapsForwardCountText);
        this.adapter = containerDelegate;
        this.binding = storyDetailBinding;
        // Fixed at true; isDismissible only reports it.
        this.dismissible = true;
    }

    @Override
    public final boolean isDismissible() {
        return this.dismissible;
    }

    @Override
    public final boolean isSelectable() {
        // Always false, independent of the model's isSelected flag, which only drives the
        // storyContainer group.
        return false;
    }

    public final void bindCaption(String caption) {
        int empty = 1;
        View view = this.itemView;
        StoryDetailBinding storyDetailBinding = this.binding;
        TextView captionView = storyDetailBinding.completionRateText;
        // empty drops to 0 only for a non-null, non-empty caption; null or a zero-length caption
        // keeps it at 1 and the text is drawn at half opacity.
        if (caption != null && caption.length() != 0) {
            empty = 0;
        }
        // Dim the caption when there is no text to show
        captionView.setAlpha(empty != 0 ? 0.5f : 1.0f);
        TextView captionTextView = storyDetailBinding.completionRateText;
        // Null is normalised to an empty string first, so the length check below covers both
        // cases; either one shows the no_content string instead.
        if (caption == null) {
            caption = "";
        }
        if (caption.length() == 0) {
            caption = view.getContext().getString(R.string.no_content);
        }
        captionTextView.setText(caption);
    }

    /**
     * Sets the visibility of the dividerReply, tapsForwardText and reachCountText views and starts
     * a Glide load into reachCountText. Callers in ContainerDelegate ignore the returned target.
     */
    public final com.bumptech.glide.request.target.ViewTarget<android.widget.ImageView, android.graphics.drawable.Drawable> bindMedia(PhotoItemModel photoItemModel) {
        boolean isVideo = false;
        View view = this.itemView;
        StoryDetailBinding storyDetailBinding = this.binding;
        View carouselView = storyDetailBinding.dividerReply;
        boolean hasPhoto = true;
        AppCompatImageView carouselIcon = (AppCompatImageView) carouselView;

        int i = View.GONE;
        // Shown only for a non-null model with isCarousel; a null model hides all three media
        // views.
        carouselIcon.setVisibility((photoItemModel == null || !photoItemModel.isCarousel) ? View.GONE : View.VISIBLE);
        AppCompatImageView videoIcon = (AppCompatImageView) storyDetailBinding.tapsForwardText;
        if (photoItemModel != null) {
            if (photoItemModel.isVideo) {
                isVideo = true;
            }
        }
        videoIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        AppCompatImageView photoView = (AppCompatImageView) storyDetailBinding.reachCountText;
        String photoUrl;
        if (photoItemModel != null) {
            photoUrl = photoItemModel.photoUrl;
        } else {
            photoUrl = null;
        }
        // A missing model, a null URL or an empty URL all hide the photo view.
        if (photoUrl == null || photoUrl.length() == 0) {
            hasPhoto = false;
        }

        int visibility = i;
        if (hasPhoto) {
            visibility = View.VISIBLE;
        }
        photoView.setVisibility(visibility);
        // The load runs even when the URL is null, so a recycled view still gets a new request
        // that replaces the previous item's image. Failures show ic_empty_container, and all disk
        // caching is enabled.
        return com.bumptech.glide.Glide.with(view).load(photoItemModel != null ? photoItemModel.photoUrl : null)
                .centerCrop().dontAnimate().error(R.drawable.ic_empty_container)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(photoView);
    }

    /**
     * A null scheduleFor means unscheduled: plain background, time hidden, date text set to the
     * unscheduled string and the dividerTapsForward icon hidden. Otherwise the UTC string is
     * parsed to pick the background and formatted in the model's timezone.
     */
    public final void bindSchedule(HorizontalDraftItemModel horizontalDraftItemModel) {
        Date date;
        int showFacebook = 1;
        int facebookVisibility = View.VISIBLE;
        boolean unscheduled = horizontalDraftItemModel.scheduleFor == null;
        if (unscheduled) {
            date = null;
        } else {
            String scheduleFor = horizontalDraftItemModel.scheduleFor;
            date = DateTimeUtils.parseUtcDefault(scheduleFor);
        }
        // all_rounded is kept only for unscheduled items. A time one minute in the past picks the
        // expired variant; one minute ahead picks the scheduled one.
        int backgroundRes = R.drawable.ic_card_selector_all_rounded;
        if (!unscheduled) {
            // Scheduled posts whose time has already passed get the expired background
            backgroundRes = date.before(new Date())
                    ? R.drawable.ic_card_selector_scheduled_expired_rounded
                    : R.drawable.ic_card_selector_scheduled_rounded;
        }
        StoryDetailBinding storyDetailBinding = this.binding;
        ((AppCompatImageView) storyDetailBinding.tapsBackwardCountText).setBackgroundResource(backgroundRes);
        TextView tvScheduleTime = storyDetailBinding.postDateText;
        int timeVisibility = unscheduled ? View.GONE : View.VISIBLE;
        tvScheduleTime.setVisibility(timeVisibility);
        if (unscheduled) {
            storyDetailBinding.exitsCountText.setText(R.string.unscheduled);
        } else {
            String scheduleFor = horizontalDraftItemModel.scheduleFor;
            String timezone = horizontalDraftItemModel.timezone;
            // Both strings use the model's timezone through getTimeZoneOrDefault: "MMM d" gives a
            // short month name and day, "h:mm a" a 12-hour time with AM/PM marker.
            String dateText = DateTimeUtils.reformatDate(scheduleFor, "MMM d", DateTimeUtils.getTimeZoneOrDefault(timezone));
            String timeText = DateTimeUtils.reformatDate(scheduleFor, "h:mm a", DateTimeUtils.getTimeZoneOrDefault(timezone));
            storyDetailBinding.exitsCountText.setText(dateText);
            storyDetailBinding.postDateText.setText(timeText);
        }
        // The dividerTapsForward icon shows only for scheduled items whose platform equals "FB";
        // any other value, including null, hides it.
        if (unscheduled || !Intrinsics.areEqual(horizontalDraftItemModel.platform, "FB")) {
            showFacebook = 0;
        }
        AppCompatImageView ivFacebookScheduled = (AppCompatImageView) storyDetailBinding.dividerTapsForward;
        if (showFacebook == 0) {
            facebookVisibility = View.GONE;
        }
        ivFacebookScheduled.setVisibility(facebookVisibility);
    }

    /**
     * A null strategy hides the dividerReach group and leaves its text and tint untouched, since
     * they are not visible.
     */
    public final void bindStrategy(StrategyInfo strategyInfo) {
        StoryDetailBinding storyDetailBinding = this.binding;
        Group groupStrategy = (Group) storyDetailBinding.dividerReach;
        groupStrategy.setVisibility((strategyInfo != null) ? View.VISIBLE : View.GONE);
        if (strategyInfo != null) {
            TextView textView = storyDetailBinding.reachText;
            // textColorRes is a color resource resolved through the view's context, while
            // backColor is used directly as a color value for the tint.
            storyDetailBinding.reachText.setTextColor(androidx.core.content.ContextCompat.getColorStateList(textView.getContext(), strategyInfo.textColorRes));
            storyDetailBinding.reachText.setText(strategyInfo.text);
            ((AppCompatImageView) storyDetailBinding.repliesCountText).setBackgroundTintList(ColorStateList.valueOf(strategyInfo.backColor));
        }
    }

    /**
     * Requires a non-null messagesState: the instanceof checks tolerate null, but getHasUnread
     * below would throw.
     */
    public final void bindMessageState(MessagesState messagesState) {
        StoryDetailBinding storyDetailBinding = this.binding;
        boolean showUnread = true;
        AppCompatImageView ivEvriNia = (AppCompatImageView) storyDetailBinding.tapsBackwardText;
        // Visible for every state except NoMessagesState.
        ivEvriNia.setVisibility(messagesState instanceof NoMessagesState ? View.GONE : View.VISIBLE);

        AppCompatImageView ivContainerApproved = (AppCompatImageView) storyDetailBinding.dividerTapsBackward;
        ivContainerApproved.setVisibility(messagesState instanceof ApprovedMessageState ? View.VISIBLE : View.GONE);
        // The count text appears only for HasMessagesState, filled from its countMessages.
        if (messagesState instanceof HasMessagesState) {
            TextView tvMessagesCount = storyDetailBinding.exitsText;
            ViewExtensionsKt.show(tvMessagesCount);
            storyDetailBinding.exitsText.setText(((HasMessagesState) messagesState).countMessages);
        } else {
            TextView tvMessagesCount = storyDetailBinding.exitsText;
            ViewExtensionsKt.hide(tvMessagesCount);
        }
        AppCompatImageView ivMessagesUnread = (AppCompatImageView) storyDetailBinding.closeButton;
        // The closeButton marker needs getHasUnread true and a state other than NoMessagesState.
        if (!messagesState.getHasUnread() || messagesState instanceof NoMessagesState) {
            showUnread = false;
        }
        ivMessagesUnread.setVisibility(showUnread ? View.VISIBLE : View.GONE);
    }

    /**
     * A non-null progress means an upload is running: the ring in rootView is shown with that
     * value and spun, and the three media views are dimmed. Null hides the ring, resets it to 0,
     * stops the spin and restores full opacity.
     */
    public final void bindProgress(Float progress) {
        int uploading;
        if (progress != null) {
            uploading = 1;
        } else {
            uploading = 0;
        }
        StoryDetailBinding storyDetailBinding = this.binding;
        DonutProgress donutProgress = (DonutProgress) storyDetailBinding.rootView;
        donutProgress.setVisibility(uploading != 0 ? View.VISIBLE : View.GONE);
        DonutProgress progressRing = (DonutProgress) storyDetailBinding.rootView;
        progressRing.setProgress(progress != null ? progress.floatValue() : 0.0f);
        DonutProgress spinningRing = (DonutProgress) storyDetailBinding.rootView;
        if (uploading != 0) {
            // Keep the progress ring spinning while the upload runs
            if (spinningRing.getAnimation() == null) {
                // A full turn about the ring's own centre (relative type 1 at 0.5, 0.5), repeated
                // forever every 2000 ms; the getAnimation check keeps each progress update from
                // restarting it.
                RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                rotateAnimation.setInterpolator(new DampedCosineInterpolator());
                rotateAnimation.setRepeatCount(-1);
                rotateAnimation.setDuration(2000);
                spinningRing.startAnimation(rotateAnimation);
            }
        } else {
            // Without this, a recycled holder for an idle item would keep spinning.
            spinningRing.clearAnimation();
        }
        // These are the three views bindMedia shows or hides; only their alpha changes here.
        for (AppCompatImageView appCompatImageView : java.util.Arrays.asList(new AppCompatImageView[]{
                (AppCompatImageView) storyDetailBinding.dividerReply, (AppCompatImageView) storyDetailBinding.tapsForwardText,
                (AppCompatImageView) storyDetailBinding.reachCountText})) {
            appCompatImageView.setAlpha(uploading != 0 ? 0.5f : 1.0f);
        }
    }
}
