/*
 * Wraps the hashtag page layout in typed fields, grouping five of its views into the nested Empty
 * holder. bind looks up thirteen ids under the root in one pass and throws, naming the first one
 * missing. It then casts the first eight to their field types and builds Empty from the last five.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_hashtag, a page of the hashtag tabs: the search field with its
 * suggestions, the sets list, the copy-selection bar and the empty view (layoutEmpty).
 */
public final class FragmentHashtagBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final EditText inputSearch;

  public final ImageView ivClearSearch;

  public final ImageView ivSearchExit;

  public final RecyclerView rvSearchSuggestions;

  public final RecyclerView rvSets;

  public final View containerCopySelection;

  public final TextView textCopy;

  public final TextView textSelectedTagsCount;

  public final Empty layoutEmpty;

  /**
   * Arguments are positional, and textCopy and textSelectedTagsCount are both TextView, so
   * swapping them at a call site still compiles.
   */
  public FragmentHashtagBinding(ConstraintLayout root, EditText inputSearch, ImageView ivClearSearch, ImageView ivSearchExit,
      RecyclerView rvSearchSuggestions, RecyclerView rvSets, View containerCopySelection, TextView textCopy,
      TextView textSelectedTagsCount, Empty layoutEmpty) {
    this.root = root;
    this.inputSearch = inputSearch;
    this.ivClearSearch = ivClearSearch;
    this.ivSearchExit = ivSearchExit;
    this.rvSearchSuggestions = rvSearchSuggestions;
    this.rvSets = rvSets;
    this.containerCopySelection = containerCopySelection;
    this.textCopy = textCopy;
    this.textSelectedTagsCount = textSelectedTagsCount;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentHashtagBinding bind(View root) {
    // The first nine ids map to the constructor in order: layout_empty at index 8 becomes
    // Empty.root, and the four ids after it fill Empty's text fields. All thirteen are searched
    // from the page root rather than from inside layout_empty, so each of those four ids must be
    // found somewhere under the root.
    int[] ids = {R.id.input_search, R.id.iv_clear_search, R.id.iv_search_exit, R.id.rv_search_suggestions, R.id.rv_sets,
        R.id.container_copy_selection, R.id.text_copy, R.id.text_selected_tags_count, R.id.layout_empty,
        R.id.text_view_create_set, R.id.tv_add_account, R.id.text_view, R.id.empty_view_subtitle};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new FragmentHashtagBinding((ConstraintLayout) root, (EditText) views[0], (ImageView) views[1], (ImageView) views[2],
        (RecyclerView) views[3], (RecyclerView) views[4], views[5], (TextView) views[6], (TextView) views[7],
        new Empty(views[8], (TextView) views[9], (TextView) views[10], (TextView) views[11], (TextView) views[12]));
  }

  /** The empty view: its create-set button, the add button and the two explaining texts. */
  public static final class Empty {
    /**
     * The layout_empty view itself, kept as a plain View so its type is not fixed.
     */
    public final View root;

    public final TextView textViewCreateSet;

    public final TextView tvAddAccount;

    public final TextView textView;

    public final TextView emptyViewSubtitle;

    /**
     * Like the outer constructor, it stores its arguments as given; only bind guarantees that none
     * of them is null.
     */
    public Empty(View root, TextView textViewCreateSet, TextView tvAddAccount, TextView textView, TextView emptyViewSubtitle) {
      this.root = root;
      this.textViewCreateSet = textViewCreateSet;
      this.tvAddAccount = tvAddAccount;
      this.textView = textView;
      this.emptyViewSubtitle = emptyViewSubtitle;
    }
  }
}
