/*
 * Collects the dialog's views into one typed holder. The static bind looks up the five child ids
 * under an already inflated root and throws an exception naming the first id it cannot find. Once
 * all five are found, it casts each view and the root to its field type and passes them to the
 * constructor. The fields are final and set once, so a binding always reflects one inflated view
 * tree.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_trouble_connection: the title, the close button and the three ways to get help (the
 * troubleshooting video, the self-help pages, writing to support).
 */
public final class DialogTroubleConnectionBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView tvTitle;

  public final ImageView ivClose;

  public final View blockWatchTroubleshooting;

  public final View blockVisitPlannSelfHelp;

  public final View blockReachOutToUs;

  public DialogTroubleConnectionBinding(LinearLayout root, TextView tvTitle, ImageView ivClose, View blockWatchTroubleshooting,
      View blockVisitPlannSelfHelp, View blockReachOutToUs) {
    this.root = root;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.blockWatchTroubleshooting = blockWatchTroubleshooting;
    this.blockVisitPlannSelfHelp = blockVisitPlannSelfHelp;
    this.blockReachOutToUs = blockReachOutToUs;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogTroubleConnectionBinding bind(View root) {
    // The order of the ids is the order of the constructor's arguments below: views[0] is tv_title
    // and views[4] is block_reach_out_to_us, so adding or moving an id means changing both.
    int[] ids = {R.id.tv_title, R.id.iv_close, R.id.block_watch_troubleshooting, R.id.block_visit_plann_self_help,
        R.id.block_reach_out_to_us};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new DialogTroubleConnectionBinding((LinearLayout) root, (TextView) views[0], (ImageView) views[1], views[2], views[3],
        views[4]);
  }
}
