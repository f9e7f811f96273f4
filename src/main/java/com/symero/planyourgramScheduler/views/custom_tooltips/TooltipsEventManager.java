/*
 * Groups one-call helpers that show onboarding tooltips, sorted into nested classes by screen
 * area. Each helper builds a fresh AmarTooltips with a fixed layout resource and the caller's
 * listener and shows it at once. No reference is kept, so the popup can only be closed by its own
 * tap, swipe or click handlers. Calling a helper twice stacks two separate popups, since nothing
 * here tracks whether one is already showing.
 */
package com.symero.planyourgramScheduler.views.custom_tooltips;

import android.content.Context;

import com.symero.planyourgramScheduler.R;

public class TooltipsEventManager {

    public static class SingleImagePreviewEvents {

        public static void showAfterImageFreviewLoaded(final Context ctx, final AmarTooltips.SwipeListner swipeListner) {

            // Uses the three-argument constructor, so a null listener gives a tooltip with no
            // swipe or container click handling that is closed by the root's tap handler.
            final AmarTooltips amarTooltips = new AmarTooltips(ctx, R.layout.single_image_prepare_post_popup, swipeListner);
            amarTooltips.showPopUp();

        }

        public static void showCopyCaptionTooltip(final Context ctx, final AmarTooltips.SwipeListner swipeListner) {

            // Shares its layout with showTakeSneakyPeekTooltip in PerformanceEvents, so both show
            // the same popup.
            final AmarTooltips amarTooltips = new AmarTooltips(ctx, R.layout.pyc_when_instagram_opens_popup, swipeListner);
            amarTooltips.showPopUp();

        }

        public static void showChangeYourMindPopup(final Context ctx, final AmarTooltips.SwipeListner swipeListner) {

            final AmarTooltips amarTooltips = new AmarTooltips(ctx, R.layout.cym_hold_down_clock_reset_popup, swipeListner);
            amarTooltips.showPopUp();

        }

    }

    public static class StrategyEvents {

        public static void showTapThemesTooltip(final Context ctx, final AmarTooltips.SwipeListner swipeListner) {

            // Each StrategyEvents helper differs only in the layout it inflates; the listener gets
            // swipe and click events as in SingleImagePreviewEvents.
            final AmarTooltips amarTooltips = new AmarTooltips(ctx, R.layout.tt_start_creating_your_strategy_popup, swipeListner);
            amarTooltips.showPopUp();

        }

        public static void showTapStrategyTooltip(final Context ctx, final AmarTooltips.SwipeListner swipeListner) {

            final AmarTooltips amarTooltips = new AmarTooltips(ctx, R.layout.tts_add_custom_color_popup, swipeListner);
            amarTooltips.showPopUp();

        }

        public static void showCreateStrategyTooltip(final Context ctx, final AmarTooltips.SwipeListner swipeListner) {

            final AmarTooltips amarTooltips = new AmarTooltips(ctx, R.layout.cas_add_to_gallery_popup, swipeListner);
            amarTooltips.showPopUp();

        }

    }

    public static class MainGridEvents {

        public static void showAddLotsOfMediaPopup(final Context ctx, final AmarTooltips.SwipeListner swipeListner) {

            // The only helper that uses the four-argument constructor, with isClickable true. A
            // tap on the container calls onClicked and dismisses the popup. There is no swipe
            // handling and no tap-outside dismissal, and the listener must be non-null.
            final AmarTooltips amarTooltips = new AmarTooltips(ctx, R.layout.add_lots_o_media_popup, swipeListner, true);
            amarTooltips.showPopUp();

        }

        public static void showTapAndHoldTooltip(final Context ctx, final AmarTooltips.SwipeListner swipeListner) {

            final AmarTooltips amarTooltips = new AmarTooltips(ctx, R.layout.dnd_tap_and_hold_popup, swipeListner);
            amarTooltips.showPopUp();

        }

        public static void showDoItAgainTooltip(final Context ctx, final AmarTooltips.SwipeListner swipeListner) {

            final AmarTooltips amarTooltips = new AmarTooltips(ctx, R.layout.dnd_do_it_again_popup, swipeListner);
            amarTooltips.showPopUp();

        }

        public static void showDraftPostTooltip(final Context ctx, final AmarTooltips.SwipeListner swipeListner) {

            final AmarTooltips amarTooltips = new AmarTooltips(ctx, R.layout.dap_tap_an_image_to_get_started_popup, swipeListner);
            amarTooltips.showPopUp();

        }

    }

    public static class PerformanceEvents {

        public static void showTakeSneakyPeekTooltip(final Context ctx, final AmarTooltips.SwipeListner swipeListner) {

            final AmarTooltips amarTooltips = new AmarTooltips(ctx, R.layout.pyc_when_instagram_opens_popup, swipeListner);
            amarTooltips.showPopUp();

        }

    }

    public static class StoryEvents {
    }

    public static class HashtagEvents {

        /**
         * All HashtagEvents helpers use the swipe-aware constructor, and each call shows a new
         * popup even if an earlier one is still open.
         */
        public static void showCreateYourFirstSetPopup(final Context ctx, final AmarTooltips.SwipeListner swipeListner) {

            final AmarTooltips amarTooltips = new AmarTooltips(ctx, R.layout.cyfs_tap_add_get_started, swipeListner);
            amarTooltips.showPopUp();

        }

        public static void showReadyWhenYouNeedTooltip(final Context ctx, final AmarTooltips.SwipeListner swipeListner) {

            final AmarTooltips amarTooltips = new AmarTooltips(ctx, R.layout.rwyn_copy_caption_comment_popup, swipeListner);
            amarTooltips.showPopUp();

        }

        public static void showFirstPridictiveTooltip(final Context ctx, final AmarTooltips.SwipeListner swipeListner) {

            final AmarTooltips amarTooltips = new AmarTooltips(ctx, R.layout.hashtag_first_suggestion_popup, swipeListner);
            amarTooltips.showPopUp();

        }

        public static void showSecondPridictiveTooltip(final Context ctx, final AmarTooltips.SwipeListner swipeListner) {

            final AmarTooltips amarTooltips = new AmarTooltips(ctx, R.layout.hashtag_second_suggestion_popup, swipeListner);
            amarTooltips.showPopUp();

        }

    }

}
