/*
 * Pairs a hashtag set with the adapter that bound it; HashtagSetsAdapter creates one on each bind
 * and gives it to the row view.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetModel;

public final class HashtagSelectionListener implements HashtagTagsSource {
    public final HashtagSetsAdapter adapter;
    public final HashtagSetModel model;

    public HashtagSelectionListener(HashtagSetsAdapter hashtagSetsAdapter, HashtagSetModel hashtagSetModel) {
        this.adapter = hashtagSetsAdapter;
        this.model = hashtagSetModel;
    }
}
