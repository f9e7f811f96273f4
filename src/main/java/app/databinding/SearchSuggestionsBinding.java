/*
 * Holds a search field, its icon, a nested ProgressBarMediaBinding and a results list. bind()
 * first checks that all four ids resolve under the root, and only then builds the binding. A
 * caller therefore never receives a partly filled binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.view.AppUtils;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.widgets.ClearableAutocompleteTextView;

public final class SearchSuggestionsBinding implements j5.a {
  public final ClearableAutocompleteTextView searchField;

  public final ImageView searchIcon;

  public final ProgressBarMediaBinding suggestionsLayout;

  public final RecyclerView suggestionsList;

  public SearchSuggestionsBinding(ClearableAutocompleteTextView searchField, ImageView searchIcon,
      ProgressBarMediaBinding suggestionsLayout, RecyclerView suggestionsList) {
        super();
      this.searchField = searchField;
      this.searchIcon = searchIcon;
      this.suggestionsLayout = suggestionsLayout;
      this.suggestionsList = suggestionsList;
  }

  /** The strategy templates' search box, its icon, progress and list, looked up under root. */
  public static SearchSuggestionsBinding bind(View root) {
    // The array order decides which id is reported when several are missing (the first one in this
    // order). It also sets the ids[] index each constructor argument reads below.
    int[] ids = {R.id.auto_complete_text_view, R.id.image_view_search, R.id.layout_progressbar, R.id.recycler_view};
    for (int id : ids) {
      if (AppUtils.findViewByIdRecursive(id, root) == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      }
    }
    // Each view is looked up a second time here; the loop above has already checked that every id
    // was found.
    return new SearchSuggestionsBinding((ClearableAutocompleteTextView) AppUtils.findViewByIdRecursive(ids[0], root),
        (ImageView) AppUtils.findViewByIdRecursive(ids[1], root),
        ProgressBarMediaBinding.bind(AppUtils.findViewByIdRecursive(ids[2], root)),
        (RecyclerView) AppUtils.findViewByIdRecursive(ids[3], root));
  }
}
