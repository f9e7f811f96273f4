/*
 * Handles clicks on the rearrange screen for one RearrangeFragment, with the id given at
 * construction choosing the action. Ids 0 and 1 hand the click to the host activity's back
 * handling, and every other id works on the fragment's selected media. With a network connection
 * the media goes straight to showImagePreview. Without one, Glide is asked for the media's file,
 * and RearrangeRequestListener reports the outcome to the fragment through onPreviewReady or
 * onPreviewLoadFailed.
 */
package com.symero.planyourgramScheduler.screens.schedule.rearrange;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.symero.planyourgramScheduler.utils.FlowUtils;

import app.workspace.ScheduleMedia;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class RearrangeClickListener implements View.OnClickListener {
    public final RearrangeFragment fragment;
    /**
     * Selects the branch in onClick: 0 and 1 lead to back navigation, and any other value, for
     * example 2, leads to the media preview.
     */
    public final int id;

    public RearrangeClickListener(RearrangeFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int listenerId = this.id;
        RearrangeFragment rearrangeFragment = this.fragment;
        switch (listenerId) {
            case 0:
                RearrangeFragment.Companion integrityChecker = RearrangeFragment.Companion;
                Intrinsics.checkNotNullParameter(rearrangeFragment, "this$0");
                // getActivity returns null when the fragment is not attached, and then the click
                // does nothing.
                FragmentActivity activity = rearrangeFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 1:
                RearrangeFragment.Companion integrityChecker2 = RearrangeFragment.Companion;
                Intrinsics.checkNotNullParameter(rearrangeFragment, "this$0");
                FragmentActivity activity2 = rearrangeFragment.getActivity();
                if (activity2 != null) {
                    activity2.onBackPressed();
                    return;
                }
                return;
            default:
                RearrangeFragment.Companion integrityChecker3 = RearrangeFragment.Companion;
                Intrinsics.checkNotNullParameter(rearrangeFragment, "this$0");
                // With no selected media the click does nothing. The checkNotNull calls below read
                // getSelectedMedia again and throw if it has become null since this test.
                if (rearrangeFragment.getSelectedMedia() != null) {
                    // Offline, the media is first fetched through Glide as a file (from its cache),
                    // and RearrangeRequestListener continues once the load succeeds or fails.
                    if (!FlowUtils.isNetworkAvailable(rearrangeFragment.requireContext())) {
                        // Download the media as a file first; the listener continues once it is ready
                        RequestBuilder<File> requestBuilder = Glide.with(rearrangeFragment).asFile().diskCacheStrategy(DiskCacheStrategy.DATA);
                        ScheduleMedia media = rearrangeFragment.getSelectedMedia();
                        Intrinsics.checkNotNull(media);
                        // submit starts the load without a view target, so this method returns at
                        // once and the result reaches the fragment only through the listener.
                        requestBuilder.load(media.url).listener(new RearrangeRequestListener(rearrangeFragment)).submit();
                        return;
                    }
                    ScheduleMedia selectedMedia = rearrangeFragment.getSelectedMedia();
                    Intrinsics.checkNotNull(selectedMedia);
                    // Online path: the preview is built directly from the media object, with no
                    // file load first.
                    rearrangeFragment.showImagePreview(selectedMedia);
                    return;
                }
                return;
        }
    }
}
