/*
 * Click listener shared by several buttons of a hashtag list fragment; the action number chosen at
 * construction decides what a click does. It copies the selected tags, clears the selection,
 * clears the search, or opens the screen for creating a hashtag set. Every branch reads or changes
 * state held by the fragment, such as its selected-tags map, its sets adapter and its binding.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.ktx.android.snackbar.SnackbarKt;
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetModel;
import com.symero.planyourgramScheduler.screens.main.hashtags.HashtagCreateEditActivity;
import com.symero.planyourgramScheduler.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HashtagActionClickListener implements View.OnClickListener {

    /**
     * 0 copies, 1 clears the selection, 2 clears the search; any other value, negative ones
     * included, opens the create screen.
     */
    public final int action;
    public final BaseHashtagListFragment fragment;

    public HashtagActionClickListener(BaseHashtagListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Flattens the selected tags of all sets into one line, each tag prefixed with "#"
                // and separated by spaces. A limit of -1 means no truncation, so "..." is never
                // added. For example {Travel=[sea, sun], Food=[pizza]} gives "#sea #sun #pizza" in
                // the map's iteration order, and an empty map gives an empty string.
                String joinedSelectedTags = kotlin.collections.CollectionsKt.joinToString(
                        kotlin.collections.CollectionsKt.flatten((Iterable) this.fragment.getSelectedTags().values()), " ", "",
                        "", -1, "...", tag -> "#" + tag);
                Context context = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                AppUtils.INSTANCE.copyToClipboard(context, joinedSelectedTags);
                ConstraintLayout root = this.fragment.getBinding().root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                SnackbarKt.showSnackbar(R.string.hashtags_copied, root);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                HashtagSetsAdapter adapter = this.fragment.getSetsAdapter();
                java.util.Map selectedTags = this.fragment.getSelectedTags();
                List whichSetsToInvalidate = new ArrayList<>(selectedTags.keySet());
                adapter.getClass();
                Intrinsics.checkNotNullParameter(whichSetsToInvalidate, "whichSetsToInvalidate");
                adapter.selectionEnabled = true;
                Iterable items = (Iterable) adapter.items;
                ArrayList setNames = new ArrayList<>();
                for (HashtagSetModel model : (Iterable<HashtagSetModel>) items) {
                    setNames.add(model.getName());
                }

                for (String setName : (List<String>) whichSetsToInvalidate) {
                    // indexOf returns the first row with that name; a name no longer in the list
                    // gives -1 and is skipped rather than notified.
                    int position = setNames.indexOf(setName);
                    if (position != -1) {
                        adapter.notifyItemChanged(position);
                    }
                }

                adapter.selectionEnabled = false;
                // Empties the fragment's own map, which the copy action reads;
                // updateCopySelectionView then refreshes from that empty state.
                selectedTags.clear();
                this.fragment.updateCopySelectionView();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.getBinding().inputSearch.setText("");
                // Passing null is also what the search text watcher does when the query becomes
                // empty.
                this.fragment.filterSets(null);
                this.fragment.getBinding().rvSearchSuggestions.setVisibility(View.GONE);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.runIfSubscribed(() -> {
                    this.fragment.requireActivity().startActivity(new android.content.Intent(this.fragment.requireContext(), HashtagCreateEditActivity.class));
                    return kotlin.Unit.INSTANCE;
                });
                return;
            }
        }

    }


}
