/*
 * Holds the preview dialog's post state: a DataSource, a q0_2 holder and one SingleLiveEvent that
 * is exposed under two names. getPost hands the requested id, together with this view model, to a
 * new PostPreviewFragmentViewModel$getPost$1.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.l_2;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.l0;

public final class PostPreviewFragmentViewModel extends ViewModel {
    public final DataSource dataSource;
    public final SingleLiveEvent post;
    public final q0_2 postLiveData;
    public final SingleLiveEvent postEvent;
    public String postId;

    public PostPreviewFragmentViewModel(DataSource dataSource) {
        this.dataSource = dataSource;
        this.postLiveData = new q0_2();
        SingleLiveEvent singleLiveEvent = new SingleLiveEvent();
        this.postEvent = singleLiveEvent;
        // post and postEvent are the same instance, so either field reaches one and the same
        // event.
        this.post = singleLiveEvent;
    }

    public final void getPost(String postId) {
        d0_2.D(l_2.l(this), l0.c, null, new PostPreviewFragmentViewModel$getPost$1(this, postId, null), 2);
    }
}
