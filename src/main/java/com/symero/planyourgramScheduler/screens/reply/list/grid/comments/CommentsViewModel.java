/*
 * Drives the comments grid. The posts stream comes from the repository's live data for posts with
 * comments, and it is fetched once in the constructor. fetchNextPosts launches the page load on
 * the IO dispatcher and returns at once. Loading state and one-shot events each have their own
 * holder, created per ViewModel and exposed to the screen through the getters.
 */
package com.symero.planyourgramScheduler.screens.reply.list.grid.comments;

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

public final class CommentsViewModel extends GridViewModel {

    public final DataSource dataSource;
    public final LiveData postsLive;
    public final MutableLiveData loadingLive;
    public final SingleLiveEvent singleEvents;

    public CommentsViewModel(DataSource repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.dataSource = repository;
        // Taken once at construction, so every observer shares this one LiveData for the
        // ViewModel's whole lifetime.
        this.postsLive = repository.getPostsWithCommentsLive();
        this.loadingLive = new MutableLiveData();
        this.singleEvents = new SingleLiveEvent();
    }

    @Override
    public final void fetchNextPosts(int limit, String accountPlatform, String nextPageCursor) {
        Intrinsics.checkNotNullParameter(accountPlatform, "accountPlatform");
        // Runs in viewModelScope, so a pending load is cancelled when the ViewModel is cleared;
        // the limit, cursor and platform pass through unchanged.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadNextCommentPostsKt.loadNextCommentPosts(this, limit, nextPageCursor, accountPlatform, continuation));
    }

    @Override
    public final LiveData getPostsLive() {
        return this.postsLive;
    }

    @Override
    public final SingleLiveEvent getSingleEvents() {
        return this.singleEvents;
    }

    @Override
    public final LiveData getLoadingLive() {
        return this.loadingLive;
    }
}
