/*
 * One click listener class serves several controls of the collections list screen, chosen by kind.
 * Kind 0 flips search mode, kind 1 toggles selection mode through the view model, and kind 2
 * starts a new collection once edit rights and the collection limit allow it. Any other kind
 * clears the search field and scrolls the list back to the top. Kinds 0 and 2 read the view
 * model's state directly, and kind 0 replaces it before pushing the new flag to LiveData, so that
 * push must follow the replacement.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ellario.MediaCollection;

import com.symero.planyourgramScheduler.screens.ellaRio._entity.CollectionType;

import com.symero.planyourgramScheduler.databinding.FragmentEllaRioBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class EllaRioClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public EllaRioClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        final int kind = this.kind;
        // Kinds 0 to 2 expect a EllaRioFragment as target; every other kind expects a
        // FragmentEllaRioBinding.
        switch (kind) {
            case 0: {
                final EllaRioFragment fragment = (EllaRioFragment) this.target;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EllaRioViewModel viewModel = fragment.getViewModel();
                EllaRioViewState previous = viewModel.state;
                boolean searchMode = !previous.isSearchMode;
                // The mask leaves bits 8 and 11 clear, so only the search flag and the query
                // change; the query is reset to empty and every other field is copied from the
                // previous state.
                viewModel.state = EllaRioViewState.copy$default(previous, null, 0, null, null, null, 0, false, false, searchMode, null, null, "", 0, 0, null, null, null, null, null, 0, null, null, null, null, 16774911);
                EllaRioViewState updated = viewModel.state;
                // setValue delivers at once on the main thread, where this click runs.
                viewModel.searchActiveLive.setValue(updated.isSearchMode);
                // Select-all is only enabled outside search mode, so it is re-derived after the
                // flag changes.
                viewModel.updateSelectAllEnabled();
                return;
            }
            case 1: {
                final EllaRioFragment fragment = (EllaRioFragment) this.target;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().toggleSelectionMode();
                return;
            }
            case 2: {
                final EllaRioFragment fragment = (EllaRioFragment) this.target;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EllaRioViewModel viewModel = fragment.getViewModel();
                EllaRioViewState state = viewModel.state;
                // In search mode the click does nothing at all.
                if (!state.isSearchMode) {
                    if (!state.isEditor) {
                        // Non-editors get a permission event, and no collection is created.
                        viewModel.permissionDeniedLive.setValue(Unit.INSTANCE);
                    } else {
                        Integer limit = state.ellaRioCountLimit;
                        // A null limit skips the count check, so any number of collections may be
                        // created.
                        if (limit != null) {
                            // Only base and demo collections count towards the limit
                            ArrayList list = new ArrayList<>();
                            for (Object item : state.ellaRio) {
                                CollectionType type = ((MediaCollection) item).type;
                                if (type == CollectionType.BASE || type == CollectionType.DEMO) {
                                    list.add(item);
                                }
                            }
                            // Example: with a limit of 3, two BASE collections and one DEMO give 3
                            // >= 3, so the limit event fires with 3 and no collection is created;
                            // PUBLISHED collections never count.
                            if (list.size() >= limit.intValue()) {
                                Integer boxedLimit = Integer.valueOf(limit);
                                viewModel.limitReachedLive.setValue(boxedLimit);
                                return;
                            }
                        }
                        viewModel.createNewCollectionWithoutCheckingPermissions();
                    }
                }
                return;
            }
            default: {
                final FragmentEllaRioBinding this_with = (FragmentEllaRioBinding) this.target;

                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                // The search text is cleared before the scroll is queued.
                this_with.etSearch.setText("");
                RecyclerView recyclerView = this_with.recyclerView;
                ScrollToTopRunnable runnable = new ScrollToTopRunnable(this_with, 1);
                // Posting defers the scroll to a later turn of the main thread's loop rather than
                // running it inside the click.
                recyclerView.post(runnable);
                return;
            }
        }
    }
}
