/*
 * A FrameLayout that inflates view_container_actions into itself and offers setters that toggle
 * overlay icons and a progress spinner. The constructor looks up seven required children in a
 * fixed order and throws on the first one that is absent. The setters then only flip visibility on
 * the bound views. The exception is setProgressVisible, which also starts or clears an endless
 * rotation on the DonutProgress.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.view.ViewFinder;

import com.bumptech.glide.c_2;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.CardSelectorType;
import com.symero.planyourgramScheduler.utils.DampedCosineInterpolator;

import app.databinding.ItemBinding;

public final class ContainerActionsView extends FrameLayout {
    public final ItemBinding binding;

    public ContainerActionsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        // The lookups below search this view, so the inflated children must end up under it.
        c_2.l(this).inflate(R.layout.view_container_actions, this);
        // Tracks the id of the child view being looked up, for the error message
        int missingId = R.id.donutProgress;
        DonutProgress donutProgress = (DonutProgress) ViewFinder.findChildView(R.id.donutProgress, this);
        if (donutProgress != null) {
            // missingId moves ahead just before each lookup, so a missing imgAll is reported as
            // imgAll, not as donutProgress.
            missingId = R.id.imgAll;
            ImageView imgAll = (ImageView) ViewFinder.findChildView(R.id.imgAll, this);
            if (imgAll != null) {
                missingId = R.id.imgAutoPost;
                ImageView imgAutoPost = (ImageView) ViewFinder.findChildView(R.id.imgAutoPost, this);
                if (imgAutoPost != null) {
                    missingId = R.id.imgOfflineUpload;
                    ImageView imgOfflineUpload = (ImageView) ViewFinder.findChildView(R.id.imgOfflineUpload, this);
                    if (imgOfflineUpload != null) {
                        missingId = R.id.imgScheduled;
                        ImageView imgScheduled = (ImageView) ViewFinder.findChildView(R.id.imgScheduled, this);
                        if (imgScheduled != null) {
                            missingId = R.id.imgScheduledExpired;
                            ImageView imgScheduledExpired = (ImageView) ViewFinder.findChildView(R.id.imgScheduledExpired, this);
                            if (imgScheduledExpired != null) {
                                missingId = R.id.viewProgressBackground;
                                View viewProgressBackground = ViewFinder.findChildView(R.id.viewProgressBackground, this);
                                if (viewProgressBackground != null) {
                                    // Reached only when all seven children were found; the return
                                    // skips the throw below.
                                    this.binding = new ItemBinding(this, donutProgress, imgAll, imgAutoPost, imgOfflineUpload, imgScheduled, imgScheduledExpired, viewProgressBackground);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A null lookup at any step falls through to here. binding is final and still unassigned,
        // so the constructor cannot complete normally and must throw.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setAutoPost(boolean autoPost) {
        ItemBinding itemBinding = this.binding;
        ImageView imgAutoPost = (ImageView) itemBinding.imgAutoPost;
        // GONE rather than INVISIBLE, so a hidden icon takes no layout space; the other setters
        // follow the same rule.
        imgAutoPost.setVisibility(autoPost ? View.VISIBLE : View.GONE);
    }

    public final void setProgressVisible(boolean visible) {
        ItemBinding itemBinding = this.binding;
        View viewProgressBackground = itemBinding.viewProgressBackground;
        // The background and the DonutProgress are shown and hidden together.
        viewProgressBackground.setVisibility(visible ? View.VISIBLE : View.GONE);
        DonutProgress donutProgress = (DonutProgress) itemBinding.donutProgress;
        donutProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            // A rotation is only started if none is attached, so repeated calls with true don't
            // restart the spin from 0 degrees.
            if (donutProgress.getAnimation() == null) {
                // Pivot type 1 is relative to self, so 0.5, 0.5 spins the view around its own
                // centre through a full 0 to 360 degree turn.
                Animation animationRotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                animationRotateAnimation.setInterpolator(new DampedCosineInterpolator());
                // -1 is Animation.INFINITE; each turn lasts 2000 ms, with DampedCosineInterpolator
                // shaping its speed.
                animationRotateAnimation.setRepeatCount(-1);
                animationRotateAnimation.setDuration(2000L);
                donutProgress.startAnimation(animationRotateAnimation);
                return;
            }
            return;
        }
        // Clearing makes getAnimation() null again, so the next call with true starts a fresh
        // spin.
        donutProgress.clearAnimation();
    }

    public final void setCardSelectorType(CardSelectorType type) {
        ItemBinding itemBinding = this.binding;
        ImageView imgScheduled = (ImageView) itemBinding.imgScheduled;
        // At most one of the three icons shows: Scheduled, ScheduledExpired or All each show their
        // own icon. Any other type, or null, hides all three.
        boolean isScheduled = type == CardSelectorType.Scheduled;
        imgScheduled.setVisibility(isScheduled ? View.VISIBLE : View.GONE);
        ImageView imgScheduledExpired = (ImageView) itemBinding.imgScheduledExpired;
        boolean isScheduledExpired = type == CardSelectorType.ScheduledExpired;
        imgScheduledExpired.setVisibility(isScheduledExpired ? View.VISIBLE : View.GONE);
        ImageView imgAll = (ImageView) itemBinding.imgAll;
        boolean isAll = type == CardSelectorType.All;
        imgAll.setVisibility(isAll ? View.VISIBLE : View.GONE);
    }

    public final void setOfflineUpload(boolean offlineUpload) {
        ItemBinding itemBinding = this.binding;
        ImageView imgOfflineUpload = (ImageView) itemBinding.imgOfflineUpload;
        imgOfflineUpload.setVisibility(offlineUpload ? View.VISIBLE : View.GONE);
    }

    /**
     * Exposes the same ImageView that setOfflineUpload shows and hides.
     */
    public final ImageView getOfflineUploadImageView() {
        ItemBinding itemBinding = this.binding;
        return (ImageView) itemBinding.imgOfflineUpload;
    }
}
