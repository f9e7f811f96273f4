/*
 * Gives the industry picker dialog typed access to its five child views and its LinearLayout root.
 * bind finds each id under the root in array order and throws a NullPointerException naming the
 * first absent one. It then casts the found views by index into the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_brand_industries: the search field and its clear button, the list of
 * industries, its empty label and the progress.
 */
public final class DialogBrandIndustriesBinding implements ViewBinding {
  public final LinearLayout root;
  public final EditText etSearch;
  public final ImageView ivClearSearch;
  public final RecyclerView rvList;
  public final TextView tvEmptyList;
  /**
   * Kept as a plain View: group_progressbar may be any view type, since bind passes views[4]
   * uncast.
   */
  public final View groupProgressbar;

  public DialogBrandIndustriesBinding(LinearLayout root, EditText etSearch, ImageView ivClearSearch, RecyclerView rvList,
      TextView tvEmptyList, View groupProgressbar) {
    this.root = root;
    this.etSearch = etSearch;
    this.ivClearSearch = ivClearSearch;
    this.rvList = rvList;
    this.tvEmptyList = tvEmptyList;
    this.groupProgressbar = groupProgressbar;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogBrandIndustriesBinding bind(View root) {
    // Indices 0 to 3 are cast to EditText, ImageView, RecyclerView and TextView, in that order.
    // Reordering these ids without changing the constructor call would cast the wrong view or
    // throw ClassCastException.
    int[] ids = {R.id.et_search, R.id.iv_clear_search, R.id.rv_list, R.id.tv_empty_list, R.id.group_progressbar};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new DialogBrandIndustriesBinding((LinearLayout) root, (EditText) views[0], (ImageView) views[1],
        (RecyclerView) views[2], (TextView) views[3], views[4]);
  }
}
