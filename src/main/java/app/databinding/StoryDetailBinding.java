/*
 * Binds a layout with a details container, a story image area, five dividers, close and story
 * images, and a set of label and count texts, all held in final fields. bind walks 23 ids under a
 * FrameLayout root in a fixed order, keeps 22 of them, and throws for the first one that is
 * absent. The second constructor fills the same fields from a different set of widgets: a
 * DonutProgress root, Groups, image views and a Barrier. That is why many fields are typed View
 * rather than a concrete widget class. Nothing changes the fields after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.ui.view.ViewFinder;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.symero.planyourgramScheduler.R;

public final class StoryDetailBinding implements j5.a {
    /**
     * Typed View because bind stores a FrameLayout here and the second constructor stores a
     * DonutProgress.
     */
    public final View rootView;
    public final ConstraintLayout detailsContainer;
    /**
     * Holds a FrameLayout when built by bind and a Group when built by the second constructor.
     */
    public final View storyContainer;

    /**
     * Used by bind; the parameters follow the order in which the lookups run, with the reply label
     * left out.
     */
    public StoryDetailBinding(FrameLayout rootView, ConstraintLayout detailsContainer, FrameLayout storyContainer, View dividerExits, View dividerReach, View dividerReply, View dividerTapsBackward, View dividerTapsForward, ImageView closeButton, ImageView storyImage, TextView completionRateText, TextView exitsText, TextView exitsCountText, TextView postDateText, TextView reachText, TextView reachCountText, TextView repliesCountText, TextView tapsBackwardText, TextView tapsBackwardCountText, TextView tapsForwardText, TextView tapsForwardCountText, TextView viewsText, View viewHider) {
        this.rootView = rootView;
        this.detailsContainer = detailsContainer;
        this.storyContainer = storyContainer;
        this.dividerExits = dividerExits;
        this.dividerReach = dividerReach;
        this.dividerReply = dividerReply;
        this.dividerTapsBackward = dividerTapsBackward;
        this.dividerTapsForward = dividerTapsForward;
        this.closeButton = closeButton;
        this.storyImage = storyImage;
        this.completionRateText = completionRateText;
        this.exitsText = exitsText;
        this.exitsCountText = exitsCountText;
        this.postDateText = postDateText;
        this.reachText = reachText;
        this.reachCountText = reachCountText;
        this.repliesCountText = repliesCountText;
        this.tapsBackwardText = tapsBackwardText;
        this.tapsBackwardCountText = tapsBackwardCountText;
        this.tapsForwardText = tapsForwardText;
        this.tapsForwardCountText = tapsForwardCountText;
        this.viewsText = viewsText;
        this.viewHider = viewHider;
    }

    /**
     * Each step assigns viewId before its lookup, so when a lookup returns null control falls out
     * of the nested ifs with viewId still naming that view. For example, if container_details and
     * container_story_image resolve but divider_exits does not, the remaining 20 lookups are
     * skipped. The message then reads "Missing required view with ID: " followed by the resource
     * name of divider_exits.
     */
    public static StoryDetailBinding bind(View root) {
        int viewId = R.id.container_details;
        // The first two lookups are cast to concrete container classes. A view that has the right
        // id but another class makes the cast throw ClassCastException instead of taking the
        // missing-view path.
        ConstraintLayout detailsContainer = (ConstraintLayout) ViewFinder.findViewByIdRecursive(viewId, root);
        if (detailsContainer != null) {
            viewId = R.id.container_story_image;
            FrameLayout storyContainer = (FrameLayout) ViewFinder.findViewByIdRecursive(viewId, root);
            if (storyContainer != null) {
                viewId = R.id.divider_exits;
                // Dividers are kept as plain View, so a view of any class with these ids is
                // accepted.
                View dividerExits = ViewFinder.findViewByIdRecursive(viewId, root);
                if (dividerExits != null) {
                    viewId = R.id.divider_reach;
                    View dividerReach = ViewFinder.findViewByIdRecursive(viewId, root);
                    if (dividerReach != null) {
                        viewId = R.id.divider_reply;
                        View dividerReply = ViewFinder.findViewByIdRecursive(viewId, root);
                        if (dividerReply != null) {
                            viewId = R.id.divider_taps_backward;
                            View dividerTapsBackward = ViewFinder.findViewByIdRecursive(viewId, root);
                            if (dividerTapsBackward != null) {
                                viewId = R.id.divider_taps_forward;
                                View dividerTapsForward = ViewFinder.findViewByIdRecursive(viewId, root);
                                if (dividerTapsForward != null) {
                                    viewId = R.id.image_view_close;
                                    // The close and story images must be ImageView or a subclass,
                                    // or the cast throws.
                                    ImageView closeButton = (ImageView) ViewFinder.findViewByIdRecursive(viewId, root);
                                    if (closeButton != null) {
                                        viewId = R.id.image_view_story;
                                        ImageView storyImage = (ImageView) ViewFinder.findViewByIdRecursive(viewId, root);
                                        if (storyImage != null) {
                                            viewId = R.id.text_view_completion_rate;
                                            // From here on every lookup except the last must yield
                                            // a TextView or a subclass.
                                            TextView completionRateText = (TextView) ViewFinder.findViewByIdRecursive(viewId, root);
                                            if (completionRateText != null) {
                                                viewId = R.id.text_view_exits;
                                                TextView exitsText = (TextView) ViewFinder.findViewByIdRecursive(viewId, root);
                                                if (exitsText != null) {
                                                    viewId = R.id.text_view_exits_count;
                                                    TextView exitsCountText = (TextView) ViewFinder.findViewByIdRecursive(viewId, root);
                                                    if (exitsCountText != null) {
                                                        viewId = R.id.text_view_post_date;
                                                        TextView postDateText = (TextView) ViewFinder.findViewByIdRecursive(viewId, root);
                                                        if (postDateText != null) {
                                                            viewId = R.id.text_view_reach;
                                                            TextView reachText = (TextView) ViewFinder.findViewByIdRecursive(viewId, root);
                                                            if (reachText != null) {
                                                                viewId = R.id.text_view_reach_count;
                                                                TextView reachCountText = (TextView) ViewFinder.findViewByIdRecursive(viewId, root);
                                                                if (reachCountText != null) {
                                                                    viewId = R.id.text_view_reply;
                                                                    // The reply label must be present but is not kept.
                                                                    if ((TextView) ViewFinder.findViewByIdRecursive(viewId, root) != null) {
                                                                        // The reply count is kept in repliesCountText even
                                                                        // though the reply label before it is not.
                                                                        viewId = R.id.text_view_reply_count;
                                                                        TextView repliesCountText = (TextView) ViewFinder.findViewByIdRecursive(viewId, root);
                                                                        if (repliesCountText != null) {
                                                                            viewId = R.id.text_view_taps_backward;
                                                                            TextView tapsBackwardText = (TextView) ViewFinder.findViewByIdRecursive(viewId, root);
                                                                            if (tapsBackwardText != null) {
                                                                                viewId = R.id.text_view_taps_backward_count;
                                                                                TextView tapsBackwardCountText = (TextView) ViewFinder.findViewByIdRecursive(viewId, root);
                                                                                if (tapsBackwardCountText != null) {
                                                                                    viewId = R.id.text_view_taps_forward;
                                                                                    TextView tapsForwardText = (TextView) ViewFinder.findViewByIdRecursive(viewId, root);
                                                                                    if (tapsForwardText != null) {
                                                                                        viewId = R.id.text_view_taps_forward_count;
                                                                                        TextView tapsForwardCountText = (TextView) ViewFinder.findViewByIdRecursive(viewId, root);
                                                                                        if (tapsForwardCountText != null) {
                                                                                            viewId = R.id.text_view_views;
                                                                                            TextView viewsText = (TextView) ViewFinder.findViewByIdRecursive(viewId, root);
                                                                                            if (viewsText != null) {
                                                                                                viewId = R.id.view_hider;
                                                                                                // view_hider is the last requirement. The root is
                                                                                                // cast to FrameLayout only after it resolves, so a
                                                                                                // root of another class fails with
                                                                                                // ClassCastException only when every child was
                                                                                                // found.
                                                                                                View viewHider = ViewFinder.findViewByIdRecursive(viewId, root);
                                                                                                if (viewHider != null) {
                                                                                                    return new StoryDetailBinding((FrameLayout) root, detailsContainer, storyContainer, dividerExits, dividerReach, dividerReply, dividerTapsBackward, dividerTapsForward, closeButton, storyImage, completionRateText, exitsText, exitsCountText, postDateText, reachText, reachCountText, repliesCountText, tapsBackwardText, tapsBackwardCountText, tapsForwardText, tapsForwardCountText, viewsText, viewHider);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resources.getResourceName returns the package:type/entry form of the id, for example a
        // name ending in id/view_hider; it throws Resources.NotFoundException for an unknown id.
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Fills the same fields from a different layout. detailsContainer gets a ConstraintLayout and
     * rootView a DonutProgress. storyContainer and dividerReach get Groups, and most of the
     * remaining slots get AppCompatImageViews. tapsForwardCountText gets a ConstraintLayout and
     * viewsText a Barrier. Each parameter goes to the field of the same name, whatever its widget
     * type.
     */
    public StoryDetailBinding(ConstraintLayout detailsContainer, DonutProgress rootView, Group storyContainer, Group dividerReach, AppCompatImageView dividerReply, AppCompatImageView dividerTapsBackward, AppCompatImageView dividerTapsForward, AppCompatImageView viewHider, AppCompatImageView closeButton, AppCompatImageView storyImage, AppCompatImageView reachCountText, AppCompatImageView repliesCountText, AppCompatImageView tapsBackwardText, AppCompatImageView tapsBackwardCountText, AppCompatImageView tapsForwardText, ConstraintLayout tapsForwardCountText, View dividerExits, Barrier viewsText, TextView completionRateText, TextView exitsText, TextView exitsCountText, TextView postDateText, TextView reachText) {
        this.detailsContainer = detailsContainer;
        this.rootView = rootView;
        this.storyContainer = storyContainer;
        this.dividerReach = dividerReach;
        this.dividerReply = dividerReply;
        this.dividerTapsBackward = dividerTapsBackward;
        this.dividerTapsForward = dividerTapsForward;
        this.viewHider = viewHider;
        this.closeButton = closeButton;
        this.storyImage = storyImage;
        this.reachCountText = reachCountText;
        this.repliesCountText = repliesCountText;
        this.tapsBackwardText = tapsBackwardText;
        this.tapsBackwardCountText = tapsBackwardCountText;
        this.tapsForwardText = tapsForwardText;
        this.tapsForwardCountText = tapsForwardCountText;
        this.dividerExits = dividerExits;
        this.viewsText = viewsText;
        this.completionRateText = completionRateText;
        this.exitsText = exitsText;
        this.exitsCountText = exitsCountText;
        this.postDateText = postDateText;
        this.reachText = reachText;
    }

    /**
     * The five divider fields are typed View. In the second constructor dividerReach holds a
     * Group, and dividerReply, dividerTapsBackward and dividerTapsForward hold
     * AppCompatImageViews.
     */
    public final View dividerExits;
    public final View dividerReach;
    public final View dividerReply;
    public final View dividerTapsBackward;
    public final View dividerTapsForward;
    /**
     * closeButton and storyImage are typed ImageView, which both constructors satisfy because
     * AppCompatImageView extends ImageView.
     */
    public final ImageView closeButton;
    public final ImageView storyImage;
    /**
     * These five are TextView in both constructors, so callers can set text on them without a
     * cast, whichever path built the binding.
     */
    public final TextView completionRateText;
    public final TextView exitsText;
    public final TextView exitsCountText;
    public final TextView postDateText;
    public final TextView reachText;
    /**
     * From here the fields are typed View. bind stores TextViews in all of them except viewHider.
     * The second constructor stores image views, a ConstraintLayout and a Barrier instead, so
     * callers must check the type before casting.
     */
    public final View reachCountText;
    public final View repliesCountText;
    public final View tapsBackwardText;
    public final View tapsBackwardCountText;
    public final View tapsForwardText;
    public final View tapsForwardCountText;
    public final View viewsText;
    /**
     * A plain View from bind, where a view of any class with the view_hider id is accepted.
     */
    public final View viewHider;
}
