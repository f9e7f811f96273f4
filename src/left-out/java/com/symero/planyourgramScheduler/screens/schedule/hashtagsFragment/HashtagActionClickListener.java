package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.ktx.android.snackbar.SnackbarKt;
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetModel;
import com.symero.planyourgramScheduler.utils.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;

public final class HashtagActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 copies, 1 clears the selection, 2 clears the search, and
     * any other value uses the empty-view action.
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
                kotlin.reflect.u_2[] delegatedProperties = BaseHashtagListFragment.delegatedProperties;
                io.sentry.util.a.p(this.fragment, "this$0");
                // Selected tags from every set are flattened and joined with single spaces into
                // one clipboard string.
                String joinedSelectedTags = kotlin.collections.x_2.M0(
                        kotlin.collections.t_2.n0((Iterable) this.fragment.selectedTags.values()), " ", null,
                        null, BaseHashtagListFragment$copySelectedTags$joinedSelectedTags$1.INSTANCE, 30);
                TreeMap abbreviations = AppUtils.abbreviations;
                Context context = this.fragment.requireContext();
                io.sentry.util.a.o(context, "requireContext(...)");
                AppUtils.copyToClipboard(context, joinedSelectedTags);
                ConstraintLayout root = this.fragment.getBinding6().root;
                io.sentry.util.a.o(root, "getRoot(...)");
                SnackbarKt.showSnackbar(R.string.hashtags_copied, root);
                return;
            }
            case 1: {
                kotlin.reflect.u_2[] delegatedProperties = BaseHashtagListFragment.delegatedProperties;
                io.sentry.util.a.p(this.fragment, "this$0");
                HashtagSetsAdapter adapter = this.fragment.getSetsAdapter();
                LinkedHashMap selectedTags = this.fragment.selectedTags;
                // Copies the keys before they are cleared further down, so the loop below still
                // knows which sets to redraw.
                List whichSetsToInvalidate = kotlin.collections.x_2.e1((Iterable) selectedTags.keySet());
                adapter.getClass();
                io.sentry.util.a.p(whichSetsToInvalidate, "whichSetsToInvalidate");
                // Selection stays enabled while the rows are redrawn; it is switched off only
                // after every notify call.
                adapter.selectionEnabled = true;
                Iterable items = (Iterable) adapter.items;
                ArrayList setNames = new ArrayList<>(kotlin.collections.t_2.m0(items, 10));
                for (HashtagSetModel model : (Iterable<HashtagSetModel>) items) {
                    setNames.add(model.getName());
                }

                for (String setName : (List<String>) whichSetsToInvalidate) {
                    // indexOf returns -1 for a name that no longer appears in the items, so that
                    // case must not be passed on unchecked.
                    adapter.notifyItemChanged(setNames.indexOf(setName));
                }

                adapter.selectionEnabled = false;
                // Cleared only after the rows are notified, because the list of rows to redraw was
                // taken from these keys.
                selectedTags.clear();
                this.fragment.updateCopySelectionView();
                return;
            }
            case 2: {
                kotlin.reflect.u_2[] delegatedProperties = BaseHashtagListFragment.delegatedProperties;
                io.sentry.util.a.p(this.fragment, "this$0");
                // Clearing the text also fires the search watcher's empty branch, which resets the
                // filter and search mode.
                this.fragment.getBinding6().searchInput.setText("");
                this.fragment.filterSets(null);
                // The value 8 is View.GONE.
                this.fragment.getBinding6().suggestionsContainer.setVisibility(8);
                return;
            }
            default: {
                kotlin.reflect.u_2[] delegatedProperties = BaseHashtagListFragment.delegatedProperties;
                io.sentry.util.a.p(this.fragment, "this$0");
                // This action runs only if the fragment's subscription check passes.
                this.fragment.runIfSubscribed(new BaseHashtagListFragment$initEmptyView$1$1(this.fragment));
                return;
            }
        }

    }


}
