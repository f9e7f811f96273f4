/*
 * Story variant of GridFragment: it supplies StoryGridFeed as the view model class, STORY as the
 * container type, and fixed strings for the screen name and platform.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid;

import com.symero.planyourgramScheduler.data.model.ContainerType;

public final class StoryGridFragment extends GridFragment {
    public final String mediaTypeKey = "story";
    public final String accountType = "IG_BUSINESS";
    public final ContainerType containerType;

    @Override
    public final Class getViewModelClass() {
        return StoryGridFeed.class;
    }
    @Override
    public final ContainerType getContainerType() {
        return this.containerType;
    }
    @Override
    public final String getScreenName() {
        return this.mediaTypeKey;
    }

    @Override
    public final String getPlatform() {
        return this.accountType;
    }

    /**
     * containerType is assigned after GridFragment's constructor returns and holds STORY from then
     * on.
     */
    public StoryGridFragment() {
        this.containerType = ContainerType.STORY;
    }
}
