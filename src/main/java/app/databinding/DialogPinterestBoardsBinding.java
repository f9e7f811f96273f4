/*
 * Gives the Pinterest boards dialog typed access to its seven child views and its LinearLayout
 * root. bind searches the root for each id in array order and throws a NullPointerException naming
 * the first one absent. It then casts the found views by index into the constructor, so the id
 * order and the argument order must stay in step.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_pinterest_boards: back, save, the search field and its clear button,
 * the add-board row, the boards list and cancel.
 */
public final class DialogPinterestBoardsBinding implements ViewBinding {
  public final LinearLayout root;
  public final AppCompatImageView ivBack;
  public final TextView tvSave;
  public final AppCompatEditText etSearch;
  public final AppCompatImageView ivClearSearch;
  /**
   * The add-board row must be a LinearLayout, or the cast of views[4] throws ClassCastException.
   */
  public final LinearLayout layoutAddBoard;
  public final RecyclerView rvBoards;
  public final TextView tvCancel;

  public DialogPinterestBoardsBinding(LinearLayout root, AppCompatImageView ivBack, TextView tvSave,
      AppCompatEditText etSearch, AppCompatImageView ivClearSearch, LinearLayout layoutAddBoard,
      RecyclerView rvBoards, TextView tvCancel) {
    this.root = root;
    this.ivBack = ivBack;
    this.tvSave = tvSave;
    this.etSearch = etSearch;
    this.ivClearSearch = ivClearSearch;
    this.layoutAddBoard = layoutAddBoard;
    this.rvBoards = rvBoards;
    this.tvCancel = tvCancel;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogPinterestBoardsBinding bind(View root) {
    // Indices 0 and 3 are both AppCompatImageView casts, and 1 and 6 are both TextView. Swapping
    // iv_back and iv_clear_search here would not fail, but it would exchange the back and
    // clear-search fields.
    int[] ids = {R.id.iv_back, R.id.tv_save, R.id.et_search, R.id.iv_clear_search, R.id.layout_add_board,
        R.id.rv_boards, R.id.tv_cancel};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new DialogPinterestBoardsBinding((LinearLayout) root, (AppCompatImageView) views[0], (TextView) views[1],
        (AppCompatEditText) views[2], (AppCompatImageView) views[3], (LinearLayout) views[4], (RecyclerView) views[5],
        (TextView) views[6]);
  }
}
