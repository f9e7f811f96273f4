/*
 * Reel variant of GridFragment: it supplies ReelGridFeed as the view model class, REEL as the
 * container type, and fixed strings for the screen name and platform.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid;

import com.symero.planyourgramScheduler.data.model.ContainerType;

public final class ReelGridFragment extends GridFragment {
    public final String mediaTypeKey = "story";
    public final String accountType = "IG_BUSINESS";
    public final ContainerType containerType;

    @Override
    public final Class getViewModelClass() {
        return ReelGridFeed.class;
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
     * containerType is set only after GridFragment's constructor has returned, and from then on it
     * is REEL.
     */
    public ReelGridFragment() {
        this.containerType = ContainerType.REEL;
    }
}
