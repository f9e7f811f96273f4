package app.databinding;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.widgets.ClearableAutocompleteTextView;

/**
 * Holds the views of a search box with its suggestion list; all references are fixed at
 * construction and never reassigned.
 */
public final class SearchSuggestionsBinding implements j5.a {
  public final ClearableAutocompleteTextView searchField;

  public final ImageView searchIcon;

  /**
   * A nested binding rather than a plain view, so the progress layout's own views are reached
   * through it.
   */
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
}
