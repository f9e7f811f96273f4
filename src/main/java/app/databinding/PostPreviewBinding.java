/*
 * Binds a post-preview overlay. bind looks up thirteen child views in a fixed order and builds the
 * binding only if all are found. The two image containers are checked but not kept, so the binding
 * holds eleven children plus the root. When a view is missing, bind throws a NullPointerException
 * naming the first absent view's resource. The root is cast to FrameLayout only once every lookup
 * has passed.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

public final class PostPreviewBinding implements j5.a {
    /**
     * The constructor does no checks; presence is enforced in bind.
     */
    public PostPreviewBinding(FrameLayout root, ConstraintLayout containerDetails,
            ImageView imageViewClose, ImageView imageViewPlatform, ImageView imageViewPost,
            TextView textCaption, TextView textCommentsCount, TextView textEngagementRate,
            TextView textLikesCount, TextView textPostDate, View viewGuideline,
            View viewHider) {
        this.root = root;
        this.containerDetails = containerDetails;
        this.imageViewClose = imageViewClose;
        this.imageViewPlatform = imageViewPlatform;
        this.imageViewPost = imageViewPost;
        this.textCaption = textCaption;
        this.textCommentsCount = textCommentsCount;
        this.textEngagementRate = textEngagementRate;
        this.textLikesCount = textLikesCount;
        this.textPostDate = textPostDate;
        this.viewGuideline = viewGuideline;
        this.viewHider = viewHider;
    }

    public final FrameLayout root;

    public final ConstraintLayout containerDetails;

    public final ImageView imageViewClose;

    public final ImageView imageViewPlatform;

    public final ImageView imageViewPost;

    public final TextView textCaption;

    public final TextView textCommentsCount;

    public final TextView textEngagementRate;

    public final TextView textLikesCount;

    public final TextView textPostDate;

    public final View viewGuideline;

    public final View viewHider;

    @NonNull
    public static PostPreviewBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, when the chain stops, it names the view that failed.
        int id;
        // Any failed check exits this block and reaches the throw; only a fully successful chain
        // returns from inside it.
        missingId: {
            // Checked first, so if this view is among several missing ones, it is the one
            // reported.
            id = R.id.container_details;
            ConstraintLayout containerDetails = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerDetails != null) {
                // container_image_post and container_post_image must exist for bind to succeed,
                // but neither is stored in the binding.
                id = R.id.container_image_post;
                LinearLayout containerImagePost = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (containerImagePost != null) {
                    id = R.id.container_post_image;
                    FrameLayout containerPostImage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (containerPostImage != null) {
                        id = R.id.image_view_close;
                        ImageView imageViewClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageViewClose != null) {
                            id = R.id.image_view_platform;
                            ImageView imageViewPlatform = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageViewPlatform != null) {
                                id = R.id.image_view_post;
                                ImageView imageViewPost = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imageViewPost != null) {
                                    id = R.id.text_view_caption;
                                    TextView textCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textCaption != null) {
                                        id = R.id.text_view_comments_count_post;
                                        TextView textCommentsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textCommentsCount != null) {
                                            id = R.id.text_view_engagement_rate_post;
                                            TextView textEngagementRate = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textEngagementRate != null) {
                                                id = R.id.text_view_likes_count_post;
                                                TextView textLikesCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textLikesCount != null) {
                                                    id = R.id.text_view_post_date;
                                                    TextView textPostDate = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textPostDate != null) {
                                                        id = R.id.view_guideline;
                                                        // Looked up as a plain View, so a widget of any type
                                                        // with this id passes.
                                                        View viewGuideline = ViewBindings.findChildViewById(rootView, id);
                                                        if (viewGuideline == null) {
                                                            // Leaves the block with id still
                                                            // R.id.view_guideline, the same result as any other
                                                            // failed check.
                                                            break missingId;
                                                        }
                                                        id = R.id.view_hider;
                                                        View viewHider = ViewBindings.findChildViewById(rootView, id);
                                                        // The last check; only past it does bind return a
                                                        // binding.
                                                        if (viewHider != null) {
                                                            // This cast to FrameLayout is the first point where
                                                            // the root's type matters; a different root throws
                                                            // ClassCastException after all views were found.
                                                            return new PostPreviewBinding((FrameLayout) rootView,
                                                                    containerDetails, imageViewClose,
                                                                    imageViewPlatform, imageViewPost,
                                                                    textCaption, textCommentsCount,
                                                                    textEngagementRate, textLikesCount,
                                                                    textPostDate, viewGuideline,
                                                                    viewHider);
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
        // For example, if text_view_likes_count_post is missing, the chain stops there, and the
        // message ends with the full resource name of R.id.text_view_likes_count_post.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
