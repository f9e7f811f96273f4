/*
 * Links the search field to the grids: each text change is saved as the last caption and as the
 * current grid's query, and each submit runs QueryTextSubmitAction, either at once or after the
 * user confirms dropping the grid's picks. PageSwipeListener reads the saved queries back when the
 * page changes.
 */
package com.symero.planyourgramScheduler.screens.freeContent;

import androidx.appcompat.widget.SearchView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.ScreenState;
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomTwoOptionsDialog;
import com.symero.planyourgramScheduler.screens.freeContent.grid.pexels.PexelsPhotosFragment;
import com.symero.planyourgramScheduler.screens.freeContent.grid.pexels.PexelsVideosFragment;
import com.symero.planyourgramScheduler.screens.freeContent.grid.pixabay.PixabayPhotosFragment;
import com.symero.planyourgramScheduler.screens.freeContent.grid.pixabay.PixabayVideosFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final FreeContentActivity activity;

    public SearchQueryListener(FreeContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        FreeContentActivity activity = this.activity;
        // Built first so the same object either runs now or becomes the dialog's accent-button
        // callback.
        final Function0 action = new QueryTextSubmitAction(query, activity);
        ScreenState grid = activity.currentGrid;

        // Ask before clearing when the current grid already has a selection
        boolean areAllEmpty = grid instanceof PexelsPhotosFragment ? activity.pexelsPhotos.isEmpty()
                : grid instanceof PexelsVideosFragment ? activity.pexelsVideos.isEmpty()
                : grid instanceof PixabayPhotosFragment ? activity.pixabayPhotos.isEmpty()
                : grid instanceof PixabayVideosFragment ? activity.pixabayVideos.isEmpty()
                : true;

        // With no current grid, or a grid of another type, no check applies and the action runs at
        // once.
        if (areAllEmpty) {
            action.invoke();
        } else {
            RegularBottomTwoOptionsDialog.Companion factory = RegularBottomTwoOptionsDialog.Companion;
            String title = activity.getString(R.string.free_content_confirm_clean_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");

            // The three trailing callbacks do nothing; only the accent callback set next carries
            // the action, so choosing cancel never runs it.
            RegularBottomTwoOptionsDialog dialog = factory.newInstance(
                R.drawable.ic_dialog_bottom_question, title,
                activity.getString(R.string.free_content_confirm_clean_selection),
                R.string.clear_all,
                R.string.cancel, true, () -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE
            );

            dialog.setOnAccentButtonCallback(action);
            dialog.show(activity.getSupportFragmentManager(), "");
        }
        // Returning true tells SearchView the submit is handled, so it takes no default action.
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        final ScreenState grid = this.activity.currentGrid;

        // A null grid or query is ignored, so nothing is saved while currentGrid is still unset.
        if (grid != null && query != null) {
            activity.lastSearchCaption = query;
            activity.searchQueries.put(grid, query);
        }
        // Returning false leaves SearchView's own handling of the change in place.
        return false;
    }
}
