/*
 * Creates a new view model on each get call, choosing among six view model types by the index
 * fixed at construction.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.assistant;

import com.symero.planyourgramScheduler.screens.schedule.alttext.AddAltTextViewModel;
import com.symero.planyourgramScheduler.screens.schedule.youtube.category.YouTubeCategoriesViewModel;
import com.symero.planyourgramScheduler.screens.schedule.youtube.playlists.YouTubePlaylistsViewModel;
import com.symero.planyourgramScheduler.screens.schedule.youtube.tags.TagsViewModel;
import com.symero.planyourgramScheduler.screens.tagging.accounts.AccountTagViewModel;

public final class AssistantViewModelFactory implements dagger.internal.Provider {
    public final int id;

    public AssistantViewModelFactory(int id) {
        // The id never changes afterwards, so a given factory always builds the same type.
        this.id = id;
    }

    @Override
    public final Object get() {
        // Picks the view model to create by its index
        switch (this.id) {
            case 0:
                return new AssistantViewModel();
            case 1:
                return new AddAltTextViewModel();
            case 2:
                return new YouTubeCategoriesViewModel();
            case 3:
                return new YouTubePlaylistsViewModel();
            case 4:
                return new TagsViewModel();
            default:
                // Any id other than 0 to 4, negative ones included, falls through to this case, so
                // an unexpected index never throws and yields an AccountTagViewModel.
                return new AccountTagViewModel();
        }
    }
}
