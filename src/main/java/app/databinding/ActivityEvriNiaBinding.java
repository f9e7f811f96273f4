/*
 * Looks up the team review thread's thirteen child views once and keeps them as fields. bind finds
 * them in a fixed order and the constructor assigns them by position, so both lists must stay in
 * step.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.widgets.user_tag.AppCompatEditTextWithUserTag;

/**
 * Binding of activity_team_collab, the team review thread of a post: its header (back, the author's avatar, the
 * approval toggle, the thread's options), the messages, the message field with its send, update and revert
 * buttons, the offline banner and the progress layer.
 */
public final class ActivityEvriNiaBinding implements ViewBinding {
  public final FrameLayout root;
  public final LinearLayout content;
  public final AppCompatImageView ivBack;
  public final TextView tvAvatar;
  public final TextView tvApproveStatus;
  public final AppCompatImageView ivChatMore;
  public final RecyclerView rvMessages;
  public final TextView tvEmptyList;
  public final AppCompatEditTextWithUserTag etMessage;
  public final AppCompatImageView ivRevertMessage;
  public final AppCompatImageView ivUpdateMessage;
  public final AppCompatImageView ivSend;
  public final TextView textViewOffline;
  public final ActivityAiCaptionBinding.Progress progress;

  /**
   * views[i] matches ids[i] in bind: index 7 is the message field and index 12 the progress frame.
   * Adding a view means inserting it at the same index in both places and shifting the rest.
   */
  private ActivityEvriNiaBinding(FrameLayout root, View[] views) {
    this.root = root;
    this.content = (LinearLayout) views[0];
    this.ivBack = (AppCompatImageView) views[1];
    this.tvAvatar = (TextView) views[2];
    this.tvApproveStatus = (TextView) views[3];
    this.ivChatMore = (AppCompatImageView) views[4];
    this.rvMessages = (RecyclerView) views[5];
    this.tvEmptyList = (TextView) views[6];
    // The message field is the project's own edit text with user tags, so a plain EditText under
    // that id fails the cast.
    this.etMessage = (AppCompatEditTextWithUserTag) views[7];
    this.ivRevertMessage = (AppCompatImageView) views[8];
    this.ivUpdateMessage = (AppCompatImageView) views[9];
    this.ivSend = (AppCompatImageView) views[10];
    this.textViewOffline = (TextView) views[11];
    // The progress frame reuses the caption screen's Progress holder instead of a binding of its
    // own.
    this.progress = new ActivityAiCaptionBinding.Progress((FrameLayout) views[12]);
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /** Throws naming the first view the layout lacks. */
  public static ActivityEvriNiaBinding bind(View root) {
    int[] ids = {R.id.content, R.id.iv_back, R.id.tv_avatar, R.id.tv_approve_status, R.id.iv_chat_more,
        R.id.rv_messages, R.id.tv_empty_list, R.id.et_message, R.id.iv_revert_message, R.id.iv_update_message,
        R.id.iv_send, R.id.text_view_offline, R.id.progress};
    View[] views = new View[ids.length];
    // The loop ends at the first null lookup, and the views after it are never searched. With ids
    // in this order, a layout lacking both iv_send and text_view_offline reports iv_send.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    // A root that is not a FrameLayout makes the cast throw ClassCastException.
    return new ActivityEvriNiaBinding((FrameLayout) root, views);
  }
}
