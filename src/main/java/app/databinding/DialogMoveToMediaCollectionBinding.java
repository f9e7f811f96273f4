/*
 * Binds the move-to-collection dialog. The constructor is private and root is a private field, so
 * bind is the only way to build an instance and getRoot the only way to reach the ConstraintLayout
 * root. bind looks up four ids in order and throws a NullPointerException naming the first absent
 * one. It maps the views by position: progress into a nested ProgressBarMediaBinding, then the
 * list, the done text and the close icon.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/** View binding of {@code dialog_move_to_media_collection}: the move dialog's progress, list, done and close. */
public final class DialogMoveToMediaCollectionBinding implements ViewBinding {
  private final ConstraintLayout root;
  public final ProgressBarMediaBinding progressBinding;
  public final RecyclerView recyclerView;
  /**
   * tv holds tv_done and iv holds iv_close, according to their positions in bind's id array.
   */
  public final TextView tv;
  public final ImageView iv;

  private DialogMoveToMediaCollectionBinding(ConstraintLayout root, ProgressBarMediaBinding progressBinding,
      RecyclerView recyclerView, TextView tv, ImageView iv) {
    this.root = root;
    this.progressBinding = progressBinding;
    this.recyclerView = recyclerView;
    this.tv = tv;
    this.iv = iv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static DialogMoveToMediaCollectionBinding bind(View root) {
    int[] ids = {R.id.progress, R.id.rv_media_collections, R.id.tv_done, R.id.iv_close};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new DialogMoveToMediaCollectionBinding((ConstraintLayout) root, ProgressBarMediaBinding.bind(views[0]),
        (RecyclerView) views[1], (TextView) views[2], (ImageView) views[3]);
  }
}
