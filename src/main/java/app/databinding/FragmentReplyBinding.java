/*
 * Wraps the reply screen layout in typed fields. bind looks up five ids under the root and throws,
 * naming the first one missing. It casts four to their field types and hands the last,
 * reply_limit_view, to ReplyLimitViewBinding.bind for a nested binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.symero.planyourgramScheduler.R;

/**
 * Binding of fragment_reply: the comments and mentions tabs, the divider under them, the pager of the two grids and the personal accounts' notice.
 */
public final class FragmentReplyBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextView textViewComments;
  public final TextView textViewMentions;
  public final View containerDivider;
  public final ViewPager viewPagerGrids;
  /**
   * Nested binding made in bind from the reply_limit_view view.
   */
  public final ReplyLimitViewBinding replyLimitView;

  public FragmentReplyBinding(LinearLayout root, TextView textViewComments, TextView textViewMentions, View containerDivider, ViewPager viewPagerGrids, ReplyLimitViewBinding replyLimitView) {
    this.root = root;
    this.textViewComments = textViewComments;
    this.textViewMentions = textViewMentions;
    this.containerDivider = containerDivider;
    this.viewPagerGrids = viewPagerGrids;
    this.replyLimitView = replyLimitView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentReplyBinding bind(View root) {
    // Index 2, container_divider, is stored as a plain View, so any view type is accepted there.
    // The two tab texts at 0 and 1 are both TextView and rely on this order to land in the right
    // fields.
    int[] ids = {R.id.text_view_comments, R.id.text_view_mentions, R.id.container_divider, R.id.view_pager_grids, R.id.reply_limit_view};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new FragmentReplyBinding((LinearLayout) root, (TextView) views[0], (TextView) views[1], views[2], (ViewPager) views[3], ReplyLimitViewBinding.bind(views[4]));
  }
}
