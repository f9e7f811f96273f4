package com.symero.planyourgramScheduler.screens.schedule.rearrange;

import android.view.View;

import androidx.activity.s_2;

import com.bumptech.glide.load.engine.o_2;

import com.symero.planyourgramScheduler.utils.FlowUtils;

import app.workspace.ScheduleMedia;

public final class RearrangeClickListener implements View.OnClickListener {
    public final RearrangeFragment fragment;
    public final int id;

    public RearrangeClickListener(RearrangeFragment rearrangeFragment, int i) {
        this.id = i;
        this.fragment = rearrangeFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        RearrangeFragment rearrangeFragment = this.fragment;
        // One listener class serves several views, chosen by id; ids 0 and 1 both go back, any
        // other id opens the selected media.
        switch (i) {
            case 0:
                com.facebook.appevents.integrity.b_2 integrityChecker = RearrangeFragment.adapterLogger;
                io.sentry.util.a.p(rearrangeFragment, "this$0");
                s_2 activity = rearrangeFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 1:
                com.facebook.appevents.integrity.b_2 integrityChecker2 = RearrangeFragment.adapterLogger;
                io.sentry.util.a.p(rearrangeFragment, "this$0");
                s_2 activity2 = rearrangeFragment.getActivity();
                if (activity2 != null) {
                    activity2.onBackPressed();
                    return;
                }
                return;
            default:
                com.facebook.appevents.integrity.b_2 integrityChecker3 = RearrangeFragment.adapterLogger;
                io.sentry.util.a.p(rearrangeFragment, "this$0");
                // With no media selected the click does nothing.
                if (rearrangeFragment.selectedMedia != null) {
                    // When the media can't be opened directly, it is first fetched through Glide
                    // as a file, and RearrangeRequestListener continues once the load succeeds or
                    // fails.
                    if (!FlowUtils.canOpenDirectly(rearrangeFragment.requireContext())) {
                        // Download the media as a file first; the listener continues once it is ready
                        com.bumptech.glide.h_2 requestBuilder = (com.bumptech.glide.h_2) com.bumptech.glide.a.c(rearrangeFragment.getContext()).g(rearrangeFragment).k().e(o_2.c);
                        ScheduleMedia media = rearrangeFragment.selectedMedia;
                        io.sentry.util.a.m(media);
                        // The request is started here and this path returns at once; the preview
                        // is not shown synchronously.
                        requestBuilder.E(media.url).D(new RearrangeRequestListener(rearrangeFragment)).G();
                        return;
                    }
                    ScheduleMedia scheduleMedia = rearrangeFragment.selectedMedia;
                    io.sentry.util.a.m(scheduleMedia);
                    // Direct path: the preview opens immediately from the selected media.
                    rearrangeFragment.showImagePreview(scheduleMedia);
                    return;
                }
                return;
        }
    }
}
