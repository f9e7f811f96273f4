package com.symero.planyourgramScheduler.screens.schedule.create_page.metadata_retriever;

import androidx.camera.core.impl.utils.r_2;

import com.symero.planyourgramScheduler.screens.BaseActivity;

import java.util.List;

import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.l0;
import kotlinx.coroutines.p1_2;
import kotlinx.coroutines.y1_2;

/**
 * Retrieves metadata for draft media in the activity's scope, cancelling any earlier run.
 */
public final class MediaRetrieverDelegate {
    /**
     * Holds the most recent run so that a new call can cancel it; null until the first call.
     */
    public y1_2 retrieveJob;
    public final BaseActivity activity;
    public final MetadataCallback callback;

    public MediaRetrieverDelegate(BaseActivity activity, MetadataCallback callback) {
        io.sentry.util.a.p(activity, "activity");
        io.sentry.util.a.p(callback, "callback");
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Each call supersedes the previous one: only the latest draft list gets its metadata applied.
     */
    public final void retrieveMetadata(List drafts) {
        io.sentry.util.a.p(drafts, "drafts");
        p1_2 previousJob = retrieveJob;
        if (previousJob != null) {
            // Cancels before launching, so two runs never overlap and write results for stale
            // drafts.
            previousJob.d(null);
        }

        // Scoped to the activity's lifecycle, so the run is cancelled when that scope ends.
        retrieveJob = d0_2.D(r_2.R(activity), l0.c, null,
                new MediaRetrieverDelegate$retrieveMetadata$1(drafts, this, null), 2);
    }

}
