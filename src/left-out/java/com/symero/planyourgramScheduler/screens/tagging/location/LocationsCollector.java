/*
 * Collects flow values for the location picker, with kind choosing the job. Kind 0 passes query
 * strings to the fragment's view model, and kind 1 mirrors each UiState into the view model and
 * tracks the fragment's firstLoad flag. Any other kind turns the UiState into the visibility of
 * the list, progress bar and empty-result text. emit sends every non-zero kind through
 * handleState, which switches on kind again, so the kind fixed at construction picks both steps.
 */
package com.symero.planyourgramScheduler.screens.tagging.location;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.foundation.text2.input.internal.z_2;

import com.symero.planyourgramScheduler.screens.LoadingState;
import com.symero.planyourgramScheduler.screens.ToggleState;
import com.symero.planyourgramScheduler.screens.UiState;
import com.symero.planyourgramScheduler.screens.schedule.create_page._utils.CreatePageExtensionsKt;

import kotlin.v_2;

import kotlinx.coroutines.flow.i_2;

public final class LocationsCollector implements i_2 {
    public final int kind;
    public final LocationsFragment fragment;

    public LocationsCollector(LocationsFragment locationsFragment, int kind) {
        this.kind = kind;
        this.fragment = locationsFragment;
    }

    /**
     * Can also be called directly; any kind other than 1 takes the visibility branch, kind 0
     * included.
     */
    public final Object handleState(UiState uiState) {
        v_2 unit = v_2.a;
        int kind = this.kind;
        LocationsFragment locationsFragment = this.fragment;
        switch (kind) {
            case 1:
                {
                    LocationsFragmentViewModel locationsFragmentViewModel2 = locationsFragment.viewModel;
                    if (locationsFragmentViewModel2 == null) {
                        io.sentry.util.a.R("viewModel");
                        throw null;
                    }
                    locationsFragmentViewModel2.uiState.j(uiState);
                    // Once a ToggleState with enabled true arrives, each LoadingState scrolls the
                    // list to position 0, until a ToggleState with enabled false resets firstLoad.
                    if (uiState instanceof ToggleState) {
                        locationsFragment.firstLoad = ((ToggleState) uiState).enabled;
                    } else if (uiState instanceof LoadingState) {
                        if (locationsFragment.firstLoad) {
                            locationsFragment.getBinding73().recyclerView.scrollToPosition(0);
                        }
                    }
                    return unit;
                }
            default:
                {
                    z_2 companion = LocationsFragment.companion;
                    View recyclerView = locationsFragment.getBinding73().recyclerView;
                    io.sentry.util.a.o(recyclerView, "recyclerView");
                    uiState.getClass();
                    // the list stays visible while loading has not started or is not active
                    boolean z = false;
                    // A state that is neither LoadingState nor ToggleState leaves z false, so the
                    // list turns INVISIBLE (4) and keeps its space instead of being removed. A
                    // ToggleState with enabled true likewise hides the list while the progress bar
                    // shows.
                    if (uiState instanceof LoadingState) {
                        boolean isEmpty = !uiState.loading;
                        z = isEmpty;
                    } else if (uiState instanceof ToggleState) {
                        boolean isEmpty_1 = !((ToggleState) uiState).enabled;
                        z = isEmpty_1;
                    }
                    recyclerView.setVisibility(z ? 0 : 4);
                    View progressBar = locationsFragment.getBinding73().progressBar;
                    io.sentry.util.a.o(progressBar, "progressBar");
                    // z is reused here. The progress bar is VISIBLE only for a ToggleState with
                    // enabled true, and GONE (8) for every other state, so it then frees its
                    // space.
                    if (uiState instanceof ToggleState) {
                        z = ((ToggleState) uiState).enabled;
                    } else {
                        z = false;
                    }
                    progressBar.setVisibility(z ? 0 : 8);
                    View textViewEmpty = locationsFragment.getBinding73().textViewEmpty;
                    io.sentry.util.a.o(textViewEmpty, "textViewEmpty");
                    int showEmpty = 1;
                    // The empty text needs loading true, dismissible false and a non-empty search
                    // field. A state with loading true and dismissible false shows it when the
                    // field holds "cafe" and hides it when the field is empty.
                    if (!uiState.loading || uiState.dismissible) {
                        showEmpty = 0;
                    } else {
                        AppCompatEditText etSearch = locationsFragment.getBinding73().etSearch;
                        io.sentry.util.a.o(etSearch, "etSearch");
                        CharSequence searchText = CreatePageExtensionsKt.textOf(etSearch);
                        if (searchText.length() > 0) {
                            z = true;
                        } else {
                            z = false;
                        }
                        if (z != true) {
                            showEmpty = 0;
                        }
                    }
                    textViewEmpty.setVisibility(showEmpty == 0 ? 8 : 0);
                    return unit;
                }
        }
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.d_2 continuation) {
        int kind = this.kind;
        v_2 unit = v_2.a;
        // Kind 0 casts the value to String and other kinds cast it to UiState, so each collector
        // must be attached to a flow of the matching type.
        switch (kind) {
            case 0:
                {
                    String qq = (String) value;
                    LocationsFragmentViewModel locationsFragmentViewModel = fragment.viewModel;
                    if (locationsFragmentViewModel == null) {
                        io.sentry.util.a.R("viewModel");
                        throw null;
                    }
                    locationsFragmentViewModel.searchQueries.a(qq);
                    return unit;
                }
            case 1:
                {
                    handleState((UiState) value);
                    return unit;
                }
            default:
                {
                    handleState((UiState) value);
                    return unit;
                }
        }
    }
}
