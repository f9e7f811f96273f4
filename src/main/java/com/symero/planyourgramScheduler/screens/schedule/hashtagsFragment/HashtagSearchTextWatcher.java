/*
 * Watches the search box of a hashtag list fragment and reacts only after the text has changed.
 * Non-empty text switches the fragment to search mode and fills the suggestion list with matching
 * set names. Empty text removes the filter and leaves search mode. It reads the sets from the
 * fragment's sets adapter and writes into its suggestion adapter.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.symero.planyourgramScheduler.data.model.hashtags.HashtagModel;
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetModel;

import java.util.ArrayList;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class HashtagSearchTextWatcher implements TextWatcher {

    public final BaseHashtagListFragment fragment;

    public HashtagSearchTextWatcher(BaseHashtagListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        CharSequence text;
        if (s != null) {
            text = s.toString();
        } else {
            text = null;
        }

        // Null and empty text both count as empty, so clearing the box takes the else branch,
        // which leaves the suggestion list's visibility unchanged.
        boolean isEmpty = text == null || text.length() == 0;
        if (!isEmpty) {
            this.fragment.setSearchMode(true);
            String query = String.valueOf(s);
            SuggestionsAdapter suggestionAdapter = this.fragment.getSuggestionAdapter();
            // The fragment's suggestion adapter must be set before the first non-empty text,
            // otherwise this throws.
            if (suggestionAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("suggestionAdapter");
                throw null;
            }

            // Keep the sets whose name or any of whose tags contains the query, ignoring case
            Iterable sets = (Iterable) this.fragment.getSetsAdapter().items;
            ArrayList matchingSets = new ArrayList<>();
            for (Object element : sets) {
                HashtagSetModel set = (HashtagSetModel) element;
                boolean matches;
                // Tags are scanned only when the name misses, stopping at the first hit.
                // Locale.ROOT keeps lowercasing independent of the device language. For example
                // the query "Sun" matches a set named Beach through its tag sunset.
                if (!set.getName().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                    matches = false;
                    for (Object tag : (Iterable) set.getTags()) {
                        if (((HashtagModel) tag).getName().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                            matches = true;
                            break;
                        }
                    }
                } else {
                    matches = true;
                }

                if (matches) {
                    matchingSets.add(element);
                }
            }

            // Names keep the adapter's item order, and two matching sets with the same name yield
            // the same suggestion twice.
            ArrayList setNames = new ArrayList<>(matchingSets.size());
            for (HashtagSetModel set : (ArrayList<HashtagSetModel>) matchingSets) {
                setNames.add(set.getName());
            }

            suggestionAdapter.suggestions = setNames;
            suggestionAdapter.notifyDataSetChanged();
            this.fragment.getBinding().rvSearchSuggestions.setVisibility(View.VISIBLE);
        } else {
            this.fragment.filterSets(null);
            this.fragment.setSearchMode(false);
        }

    }
}
