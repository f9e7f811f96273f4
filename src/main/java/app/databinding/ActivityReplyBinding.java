/*
 * Wraps an inflated activity_reply view tree so callers reach its widgets through typed final
 * fields instead of repeated id lookups. The static bind walks a fixed list of seventeen ids,
 * finds each view under the given root, and throws a NullPointerException naming the first id it
 * cannot find. Found views are cast by position into the constructor, so the id array order and
 * the constructor's argument order must stay in step. The last id is not cast but handed to
 * ProgressBarMediaBinding.bind. The root itself must be a FrameLayout, and getRoot returns it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.symero.planyourgramScheduler.R;

/**
 * Binding of activity_reply, the replies to one post's comments: the header with the account, the post with its counts and caption, the comments, the offline banner and the progress layer.
 */
public final class ActivityReplyBinding implements ViewBinding {
  /**
   * Holds the view that bind was given. bind casts it to FrameLayout only after every lookup has
   * succeeded, so a root of another type fails with ClassCastException at that point.
   */
  public final FrameLayout root;
  public final LinearLayout container;
  public final ImageView imageViewBack;
  public final TextView textViewUser;
  public final ImageView imageViewUser;
  public final ImageView imageViewPlatform;
  public final LinearLayout linearScrollContainer;
  public final ImageView imageViewPhoto;
  public final TextView tvLikesCount;
  public final TextView tvCommentsCount;
  public final TextView tvRepostsCount;
  public final TextView textViewPostOwner;
  public final TextView customTvCaption;
  public final TextView tvTimestamp;
  public final LinearLayout linearCommentsContainer;
  public final TextView emptyView;
  public final TextView textViewOffline;
  /**
   * This is not a raw view but the nested binding built from the view with id layout_progressbar.
   */
  public final ProgressBarMediaBinding layoutProgressbar;

  public ActivityReplyBinding(FrameLayout root, LinearLayout container, ImageView imageViewBack, TextView textViewUser, ImageView imageViewUser, ImageView imageViewPlatform, LinearLayout linearScrollContainer, ImageView imageViewPhoto, TextView tvLikesCount, TextView tvCommentsCount, TextView tvRepostsCount, TextView textViewPostOwner, TextView customTvCaption, TextView tvTimestamp, LinearLayout linearCommentsContainer, TextView emptyView, TextView textViewOffline, ProgressBarMediaBinding layoutProgressbar) {
    this.root = root;
    this.container = container;
    this.imageViewBack = imageViewBack;
    this.textViewUser = textViewUser;
    this.imageViewUser = imageViewUser;
    this.imageViewPlatform = imageViewPlatform;
    this.linearScrollContainer = linearScrollContainer;
    this.imageViewPhoto = imageViewPhoto;
    this.tvLikesCount = tvLikesCount;
    this.tvCommentsCount = tvCommentsCount;
    this.tvRepostsCount = tvRepostsCount;
    this.textViewPostOwner = textViewPostOwner;
    this.customTvCaption = customTvCaption;
    this.tvTimestamp = tvTimestamp;
    this.linearCommentsContainer = linearCommentsContainer;
    this.emptyView = emptyView;
    this.textViewOffline = textViewOffline;
    this.layoutProgressbar = layoutProgressbar;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ActivityReplyBinding bind(View root) {
    // Index i here maps to views[i] in the constructor call below. For example, index 13
    // (linear_comments_container) becomes the LinearLayout argument linearCommentsContainer, so
    // inserting an id shifts every later cast.
    int[] ids = {R.id.container, R.id.image_view_back, R.id.text_view_user, R.id.image_view_user, R.id.image_view_platform, R.id.linear_scroll_container, R.id.image_view_photo, R.id.tv_likes_count, R.id.tv_comments_count, R.id.tv_reposts_count, R.id.text_view_post_owner, R.id.custom_tv_caption, R.id.tv_timestamp, R.id.linear_comments_container, R.id.empty_view, R.id.text_view_offline, R.id.layout_progressbar};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // The loop stops at the first null, so only that id is reported and later ids are not
        // looked up. getResourceName turns the int id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // Arguments are evaluated left to right, so the root cast runs first. Any view whose type
    // differs from its cast throws ClassCastException.
    return new ActivityReplyBinding((FrameLayout) root, (LinearLayout) views[0], (ImageView) views[1], (TextView) views[2], (ImageView) views[3], (ImageView) views[4], (LinearLayout) views[5], (ImageView) views[6], (TextView) views[7], (TextView) views[8], (TextView) views[9], (TextView) views[10], (TextView) views[11], (TextView) views[12], (LinearLayout) views[13], (TextView) views[14], (TextView) views[15], ProgressBarMediaBinding.bind(views[16]));
  }
}
