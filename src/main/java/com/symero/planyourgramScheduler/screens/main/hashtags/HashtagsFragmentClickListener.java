/*
 * Routes the hashtags screen's button clicks by the action code given at construction. 0 opens
 * help for the current platform, 1 requests the subscription plan screen, 2 creates a set unless
 * the limit is reached, and any other value opens the workspace switcher. Every branch reads its
 * state from the fragment's view models at click time, so it reflects current values rather than
 * values captured when the listener was built.
 */
package com.symero.planyourgramScheduler.screens.main.hashtags;

import android.content.Intent;
import android.view.View;

import androidx.core.os.BundleKt;

import com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces.TopSheetDialog;
import com.symero.planyourgramScheduler.screens.main.MainViewModel;
import com.symero.planyourgramScheduler.screens.main.hashtags.dialogs.HashtagHelpDialog;
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper;
import com.symero.planyourgramScheduler.utils.MediaUtils;

import kotlin.Pair;

public final class HashtagsFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final HashtagsFragment fragment;

    public HashtagsFragmentClickListener(HashtagsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Help click: shows the hashtag help dialog for the current platform
                String platform = fragment.getMainViewModel().getUiState().platform;
                HashtagHelpDialog dialog = new HashtagHelpDialog();
                // The dialog reads the platform from its arguments under the key "platform".
                dialog.setArguments(BundleKt.bundleOf(new Pair<>("platform", platform)));
                dialog.show(fragment.getParentFragmentManager(), "");

                // Tracking is recorded after the dialog is shown.
                MixpanelHelper.trackScreenViewed(fragment.requireContext(), "hashtags", "help");
                break;
            }
            case 1: {
                // 'Upgrade' button click
                fragment.getMainViewModel().getSubscriptionPlanState().setValue(Boolean.TRUE);
                break;
            }
            case 2: {
                // Create button click: shows the limit dialog when the hashtag limit is reached
                Integer limit = fragment.getHashtagViewModel().limit;

                // A null limit always allows creation. With a limit of 5, a count of 5 shows the
                // limit dialog, while a count of 4 opens the editor.
                if (limit != null && fragment.getTagSetCount() >= limit.intValue()) {
                    MediaUtils.showHashtagLimitDialog(
                            fragment.requireContext(),
                            fragment.getChildFragmentManager(),
                            fragment.getMainViewModel().getSubscriptionType(),
                            limit
                    );
                } else {
                    // The editor opens as a separate activity, not as a fragment in this screen.
                    Intent intent = new Intent(fragment.requireContext(), HashtagCreateEditActivity.class);
                    fragment.startActivity(intent);
                }
                break;
            }
            default: {
                // Switch workspace click
                new TopSheetDialog().show(fragment.getParentFragmentManager(), "");
            }
        }
    }
}
