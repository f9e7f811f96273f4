/*
 * Drives the mentions grid in the same way as the comments grid. The only difference is the source
 * of posts, which here is the repository's live data for mentioned posts with comments, and which
 * page loader it calls. fetchNextPosts only launches that loader on the IO dispatcher and returns
 * straight away. Loading and one-shot event holders are created per ViewModel.
 */
package com.symero.planyourgramScheduler.screens.reply.list.grid.mentions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.screens.reply.list.grid.GridViewModel;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class MentionsViewModel extends GridViewModel {

    public final DataSource dataSource;
    public final LiveData postsLive;
    public final MutableLiveData loadingLive;
    public final SingleLiveEvent singleEvents;

    public MentionsViewModel(DataSource dataSource) {
        super();
        Intrinsics.checkNotNullParameter(dataSource, "repository");
        this.dataSource = dataSource;
        // Read once here, so all observers share this LiveData for the ViewModel's lifetime.
        this.postsLive = dataSource.getMentionedPostsWithCommentsLive();
        this.loadingLive = new MutableLiveData();
        this.singleEvents = new SingleLiveEvent();
    }

    @Override
    public final void fetchNextPosts(int limit, String accountPlatform, String nextPageCursor) {
        Intrinsics.checkNotNullParameter(accountPlatform, "accountPlatform");
        // Watch the argument order: this loader takes the platform before the limit and cursor,
        // unlike the comments loader. It is cancelled with viewModelScope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadNextMentionPostsKt.loadNextMentionPosts(this, accountPlatform, limit, nextPageCursor, continuation));
    }

    @Override
    public final LiveData getLoadingLive() {
        return this.loadingLive;
    }

    @Override
    public final LiveData getPostsLive() {
        return this.postsLive;
    }

    @Override
    public final SingleLiveEvent getSingleEvents() {
        return this.singleEvents;
    }
}
