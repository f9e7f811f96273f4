/*
 * Runs metadata retrieval for a list of drafts on the IO dispatcher inside the activity's
 * lifecycle scope, so the work is cancelled with that scope, and reports through the given
 * callback. Each call cancels the previous call's job before launching its own.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page.metadata_retriever;

import androidx.lifecycle.LifecycleOwnerKt;

import com.symero.planyourgramScheduler.screens.BaseActivity;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;

/**
 * Retrieves metadata for draft media in the activity's scope, cancelling any earlier run.
 */
public final class MediaRetrieverDelegate {
    /**
     * Null until the first retrieveMetadata call; afterwards it holds the latest job, kept so the
     * next call can cancel it.
     */
    public Job retrieveJob;
    public final BaseActivity activity;
    public final MetadataCallback callback;

    public MediaRetrieverDelegate(BaseActivity activity, MetadataCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.activity = activity;
        this.callback = callback;
    }

    public final void retrieveMetadata(List drafts) {
        Intrinsics.checkNotNullParameter(drafts, "drafts");
        Job previousJob = retrieveJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }

        retrieveJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> RetrieveMetadataKt.retrieveMetadata(scope, drafts, callback, continuation));
    }

}
