package com.symero.planyourgramScheduler.screens.schedule.create_page;

import android.view.View;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.screens.ShowMessageKt;
import com.symero.planyourgramScheduler.screens.schedule.create_page._utils.ExtensionsKt;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagsTabsFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

/**
 * One listener class serves several buttons; the action code picks the behaviour. 0 opens the
 * hashtags fragment, 1 handles the toolbar action, and any other value starts copy-and-post.
 */
public final class CreatePageClickListener implements View.OnClickListener {
    public final CreatePageActivity activity;
    public final int action;

    public CreatePageClickListener(CreatePageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public void onClick(View view) {
        int actionType = action;
        CreatePageActivity activity = this.activity;

        switch (actionType) {
            // The fragment receives the container type and account platform as arguments. The type
            // must be non-null; the platform is passed as is.
            case 0:
                CreatePageActivity.Companion checker = CreatePageActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                HashtagsTabsFragment.Companion companion = HashtagsTabsFragment.Companion;
                ContainerType type = activity.getContainerType();
                String platform = activity.getAccountPlatform();
                companion.getClass();
                Intrinsics.checkNotNullParameter(type, "containerType");
                androidx.fragment.app.Fragment fragment = new HashtagsTabsFragment();
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair("container_type", type);
                pairs[1] = new Pair("account_platform", platform);
                fragment.setArguments(androidx.core.os.BundleKt.bundleOf(pairs));
                activity.runAction(new ShowFragmentAction(activity, fragment));
                return;

            case 1:
                CreatePageActivity.Companion mainChecker = CreatePageActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // held back until the composer's toolbar action (handleAction, in no file) is in the build:
                // "toolbar" is passed as the source key for this action.
                // activity.handleAction("toolbar");
                return;

            default:
                CreatePageActivity.Companion postChecker = CreatePageActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // An account at its plan's posting limit sees the limit's prompt keyed "copy-and-post"
                // and no flow starts.
                if (!activity.getViewModel().checkScheduleLimit()) {
                    // A reel needs at least one video before copy-and-post can start;
                    // otherwise an error message is shown. Other container types skip this check.
                    if (activity.getContainerType() == ContainerType.REEL
                            && !ExtensionsKt.getHasCheckedItems(activity.getMediaAdapter())) {
                        ShowMessageKt.showMessage(activity, R.string.error_no_video_reel);
                    } else {
                        activity.runAction(new CopyAndPostFlowAction(activity));
                    }
                } else {
                    activity.handlePostAction("copy-and-post");
                }
        }
    }
}
