/*
 * Binds one media collection row's view tree so code can reach its widgets through final fields.
 * bind searches the ConstraintLayout root for ten ids in a fixed order and throws a
 * NullPointerException naming the first one that is absent. The found views are then cast by
 * position into the constructor. Both the title TextView and the AppCompatEditText for the title
 * are required, so the row's layout must contain both.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of view_holder_media_collection, a media collection's row: its title (and the field that edits
 * it), count, expand, delete and tooltip buttons, the previews and the containers of an open collection.
 */
public final class CollectionItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * Kept as a plain View, so any view type under view_background is accepted without a cast.
   */
  public final View viewBackground;

  public final ImageView ivExpand;

  public final TextView tvTitle;

  public final AppCompatEditText etTitle;

  public final ImageView ivClearTitle;

  public final AppCompatImageView buttonTooltip;

  public final TextView tvMediasCount;

  public final ImageView ivDeleteCollection;

  public final RecyclerView rvPreviewMedias;

  public final RecyclerView rvMedias;

  public CollectionItemBinding(ConstraintLayout root, View viewBackground, ImageView ivExpand, TextView tvTitle,
      AppCompatEditText etTitle, ImageView ivClearTitle, AppCompatImageView buttonTooltip, TextView tvMediasCount,
      ImageView ivDeleteCollection, RecyclerView rvPreviewMedias, RecyclerView rvMedias) {
    this.root = root;
    this.viewBackground = viewBackground;
    this.ivExpand = ivExpand;
    this.tvTitle = tvTitle;
    this.etTitle = etTitle;
    this.ivClearTitle = ivClearTitle;
    this.buttonTooltip = buttonTooltip;
    this.tvMediasCount = tvMediasCount;
    this.ivDeleteCollection = ivDeleteCollection;
    this.rvPreviewMedias = rvPreviewMedias;
    this.rvMedias = rvMedias;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static CollectionItemBinding bind(View root) {
    // Position matters here. Index 0 (view_background) is passed uncast, and indices 8 and 9 both
    // become RecyclerView arguments. Swapping rv_preview_medias and rv_medias in this array would
    // silently swap the two fields, with no cast error to catch it.
    int[] ids = {R.id.view_background, R.id.iv_expand, R.id.tv_title, R.id.et_title, R.id.iv_clear_title,
        R.id.button_tooltip, R.id.tv_medias_count, R.id.iv_delete_collection, R.id.rv_preview_medias, R.id.rv_medias};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The root cast is the first argument evaluated, and it runs only after all ten lookups have
    // passed.
    return new CollectionItemBinding((ConstraintLayout) root, views[0], (ImageView) views[1], (TextView) views[2],
        (AppCompatEditText) views[3], (ImageView) views[4], (AppCompatImageView) views[5], (TextView) views[6],
        (ImageView) views[7], (RecyclerView) views[8], (RecyclerView) views[9]);
  }
}
