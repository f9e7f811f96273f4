/*
 * Binds a notification row. inflate builds the layout, adds it to the parent when asked and passes
 * it to bind, which looks up seventeen views by id in a fixed order. The private constructor then
 * assigns them by array index and casts each to its widget type, so the ids array and the
 * constructor must keep the same order. Any missing id stops binding with a NullPointerException
 * that names it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of view_holder_notification, a row of the notification centre: the author's
 * avatar and name, what happened, the read indicator (its border and unread dot), the platform and
 * container type, the time and the post's status, its media with the reel, carousel and video marks,
 * the message, and the Reply link.
 */
public final class ViewHolderNotificationBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final TextView tvAvatar;
  public final TextView tvAuthor;
  public final TextView tvNotificationType;
  /**
   * Kept as a plain View, unlike the typed fields around it, so index 3 takes no cast.
   */
  public final View ivReadIndicator;
  public final AppCompatImageView ivReadBorder;
  public final AppCompatImageView ivUnreadDot;
  public final CardView cardPlatform;
  public final AppCompatImageView ivPlatform;
  public final TextView tvContainertType;
  public final TextView tvCreatedAtAndContainerStatus;
  public final AppCompatImageView ivMedia;
  public final AppCompatImageView ivReels;
  public final AppCompatImageView ivCarousel;
  public final AppCompatImageView ivVideo;
  /**
   * Held as a plain View, so index 14 takes no cast and the layout may use any view type there.
   */
  public final View tvMessageContent;
  public final TextView tvDescription;
  public final TextView tvReply;

  /**
   * views must hold the seventeen views in the order of bind's ids. A wrong type at an index fails
   * here with ClassCastException; for example, a view at index 16 that is not a TextView breaks
   * tvReply.
   */
  private ViewHolderNotificationBinding(ConstraintLayout root, View[] views) {
    this.root = root;
    this.tvAvatar = (TextView) views[0];
    this.tvAuthor = (TextView) views[1];
    this.tvNotificationType = (TextView) views[2];
    this.ivReadIndicator = views[3];
    this.ivReadBorder = (AppCompatImageView) views[4];
    this.ivUnreadDot = (AppCompatImageView) views[5];
    this.cardPlatform = (CardView) views[6];
    this.ivPlatform = (AppCompatImageView) views[7];
    this.tvContainertType = (TextView) views[8];
    this.tvCreatedAtAndContainerStatus = (TextView) views[9];
    this.ivMedia = (AppCompatImageView) views[10];
    this.ivReels = (AppCompatImageView) views[11];
    this.ivCarousel = (AppCompatImageView) views[12];
    this.ivVideo = (AppCompatImageView) views[13];
    this.tvMessageContent = views[14];
    this.tvDescription = (TextView) views[15];
    this.tvReply = (TextView) views[16];
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ViewHolderNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that root is the row itself; bind casts it to
    // ConstraintLayout, which would fail on the parent that attach true returns.
    View root = inflater.inflate(R.layout.view_holder_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewHolderNotificationBinding bind(View root) {
    int[] ids = {R.id.tv_avatar, R.id.tv_author, R.id.tv_notification_type, R.id.iv_read_indicator, R.id.iv_read_border,
        R.id.iv_unread_dot, R.id.card_platform, R.id.iv_platform, R.id.tv_containert_type, R.id.tv_created_at_and_container_status,
        R.id.iv_media, R.id.iv_reels, R.id.iv_carousel, R.id.iv_video, R.id.tv_message_content, R.id.tv_description, R.id.tv_reply};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findViewById also checks the root itself, then searches the whole tree below it.
      views[i] = root.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new ViewHolderNotificationBinding((ConstraintLayout) root, views);
  }
}
