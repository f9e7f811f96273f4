/*
 * Holds a count row's root and four child views in shared fields, and records in variant which of
 * several constructor shapes filled them. bind looks up four ids in a fixed order under a given
 * root and builds variant 8. The five-argument constructors hard-code variants 6, 11 and 10, each
 * with its own field types. getRoot and getFrameRoot read the stored views back out through casts,
 * so each caller must use the accessor whose cast matches what that variant stored.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.view.ViewFinder;
import com.symero.planyourgramScheduler.R;

public final class StoryCountBinding implements j5.a {
    // Identifies which layout this binding was created for.
    public final int variant;
    public final ViewGroup layoutRoot;
    /**
     * Typed Object because the constructors store an AppCompatImageView, a TextView or a
     * FrameLayout here.
     */
    public final Object tvApprovedPosts;
    public final View tvMessagesUnread;
    public final TextView tvMessagesCount;
    public final View tvEvriNia;

    public StoryCountBinding(ViewGroup layoutRoot, View tvApprovedPosts, View tvMessagesUnread, TextView tvMessagesCount, View tvEvriNia, int variant) {
        this.variant = variant;
        this.layoutRoot = layoutRoot;
        this.tvApprovedPosts = tvApprovedPosts;
        this.tvMessagesUnread = tvMessagesUnread;
        this.tvMessagesCount = tvMessagesCount;
        this.tvEvriNia = tvEvriNia;
    }

    /**
     * Requires iv_container_approved, iv_messages_unread, iv_team_collab and tv_messages_count in
     * that order. If only the first two are found, the NullPointerException carries the resource
     * name of iv_team_collab and tv_messages_count is never looked up.
     */
    public static StoryCountBinding bind(View root) {
        int viewId = R.id.iv_container_approved;
        AppCompatImageView ivContainerApproved = (AppCompatImageView) ViewFinder.findViewByIdRecursive(viewId, root);
        if (ivContainerApproved != null) {
            viewId = R.id.iv_messages_unread;
            AppCompatImageView ivMessagesUnread = (AppCompatImageView) ViewFinder.findViewByIdRecursive(viewId, root);
            if (ivMessagesUnread != null) {
                viewId = R.id.iv_team_collab;
                AppCompatImageView ivEvriNia = (AppCompatImageView) ViewFinder.findViewByIdRecursive(viewId, root);
                if (ivEvriNia != null) {
                    viewId = R.id.tv_messages_count;
                    TextView tvMessagesCount = (TextView) ViewFinder.findViewByIdRecursive(viewId, root);
                    if (tvMessagesCount != null) {
                        // ivEvriNia is an AppCompatImageView in fourth position, so the first
                        // constructor, which wants a TextView there, does not apply. The call
                        // therefore resolves to the overload that takes tvEvriNia fourth and
                        // tvMessagesCount fifth. The root must be a ConstraintLayout or the cast
                        // throws.
                        return new StoryCountBinding((ConstraintLayout) root, ivContainerApproved, ivMessagesUnread, ivEvriNia, tvMessagesCount, 8);
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Only variant 4 returns layoutRoot; every other variant returns tvApprovedPosts, which the
     * variant 10 constructor fills with a FrameLayout. Any other stored type makes the cast throw
     * ClassCastException.
     */
    public final FrameLayout getFrameRoot() {
        switch (variant) {
            case 4:
                return (FrameLayout) layoutRoot;
            default:
                return (FrameLayout) tvApprovedPosts;
        }
    }

    /**
     * Every branch casts layoutRoot to ConstraintLayout, so the variant has no effect on the
     * result. A LinearLayout root from the variant 11 constructor fails this cast.
     */
    public final ConstraintLayout getRoot() {
        int variant = this.variant;
        ViewGroup layoutRoot = this.layoutRoot;
        switch (variant) {
            case 0:
                return (ConstraintLayout) layoutRoot;
            case 1:
                return (ConstraintLayout) layoutRoot;
            case 2:
                return (ConstraintLayout) layoutRoot;
            case 9:
                return (ConstraintLayout) layoutRoot;
            default:
                return (ConstraintLayout) layoutRoot;
        }
    }

    /**
     * Fills the same fields as the first constructor, but accepts an Object for tvApprovedPosts
     * and takes tvEvriNia before tvMessagesCount.
     */
    public StoryCountBinding(ViewGroup layoutRoot, Object tvApprovedPosts, View tvMessagesUnread, View tvEvriNia, TextView tvMessagesCount, int variant) {
        this.variant = variant;
        this.layoutRoot = layoutRoot;
        this.tvApprovedPosts = tvApprovedPosts;
        this.tvMessagesUnread = tvMessagesUnread;
        this.tvEvriNia = tvEvriNia;
        this.tvMessagesCount = tvMessagesCount;
    }

    /**
     * Always variant 6, with every child a TextView and tvMessagesCount passed first.
     */
    public StoryCountBinding(ConstraintLayout layoutRoot, TextView tvMessagesCount, TextView tvApprovedPosts, TextView tvMessagesUnread, TextView tvEvriNia) {
        this.variant = 6;
        this.layoutRoot = layoutRoot;
        this.tvMessagesCount = tvMessagesCount;
        this.tvApprovedPosts = tvApprovedPosts;
        this.tvMessagesUnread = tvMessagesUnread;
        this.tvEvriNia = tvEvriNia;
    }

    /**
     * Always variant 11, with a LinearLayout root and an image view stored in tvApprovedPosts.
     */
    public StoryCountBinding(LinearLayout layoutRoot, AppCompatImageView tvApprovedPosts, TextView tvMessagesCount, TextView tvMessagesUnread, TextView tvEvriNia) {
        this.variant = 11;
        this.layoutRoot = layoutRoot;
        this.tvApprovedPosts = tvApprovedPosts;
        this.tvMessagesCount = tvMessagesCount;
        this.tvMessagesUnread = tvMessagesUnread;
        this.tvEvriNia = tvEvriNia;
    }

    /**
     * Always variant 10: the FrameLayout passed first goes to tvApprovedPosts and the
     * ConstraintLayout to layoutRoot, which is the view getFrameRoot returns for this variant.
     */
    public StoryCountBinding(FrameLayout tvApprovedPosts, ConstraintLayout layoutRoot, ImageView tvMessagesUnread, ImageView tvEvriNia, TextView tvMessagesCount) {
        this.variant = 10;
        this.tvApprovedPosts = tvApprovedPosts;
        this.layoutRoot = layoutRoot;
        this.tvMessagesUnread = tvMessagesUnread;
        this.tvEvriNia = tvEvriNia;
        this.tvMessagesCount = tvMessagesCount;
    }
}
