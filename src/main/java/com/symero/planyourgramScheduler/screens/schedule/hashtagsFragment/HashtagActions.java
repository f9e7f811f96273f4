package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageViewModel;

/**
 * The screen that hosts the hashtag tabs (the composer): a set added to the caption goes into its
 * page view model.
 */
public interface HashtagActions {
    CreatePageViewModel getPageViewModel();
}
