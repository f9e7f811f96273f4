/*
 * Abstract contract for a paged post grid: subclasses expose a loading stream, a posts stream and
 * one-shot events, and start loading the next page when asked.
 */
package com.symero.planyourgramScheduler.screens.reply.list.grid;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

public abstract class GridViewModel extends ViewModel {

    public abstract LiveData getLoadingLive();

    public abstract void fetchNextPosts(int limit, String accountPlatform, String nextPageCursor);

    public abstract LiveData getPostsLive();

    public abstract SingleLiveEvent getSingleEvents();
}
