/*
 * Handles taps on the stock-content screen by mode. Mode 0 closes the screen. Any other mode
 * checks the plan: without the stock-images feature it records the limit hit and, for two
 * subscription categories, shows an upgrade dialog whose dismissal runs FinishFreeContentAction;
 * with the feature it shows the progress overlay and passes the picked media, container details
 * and plan limits to the view model's loadContent. All state is read from the activity at tap
 * time; the handler keeps none of its own.
 */
package com.symero.planyourgramScheduler.screens.freeContent;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.ktx.widget.ViewExtensionsKt;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import android.view.ViewGroup;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetSubscriptionCategoryKt;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleshootingCompanion;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleshootingHelper;
import com.symero.planyourgramScheduler.screens.dialogs.limits.linktree.UpgradeLinktreeDialog;
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog;
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class FreeContentClickHandler implements View.OnClickListener {
    public final int mode;
    public final FreeContentActivity activity;

    public FreeContentClickHandler(FreeContentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        FreeContentActivity freeContentActivity = this.activity;
        FreeContentActivity.Companion companion;
        switch(mode) {
            case 0:{
                        companion = FreeContentActivity.Companion;
                        Intrinsics.checkNotNullParameter(freeContentActivity, "this$0");
                        // Closes the screen directly, with no plan check and no tracking.
                        freeContentActivity.finish();
                        break;
            }
            default:{
                        companion = FreeContentActivity.Companion;
                        Intrinsics.checkNotNullParameter(freeContentActivity, "this$0");
                        // The plan check comes first, so a user without stock images never reaches
                        // loadContent and never sees the progress overlay.
                        if (!freeContentActivity.getUploadLimitationViewModel().hasFeature(LimitationFeatureType.stock_images)) {
                            SubscriptionCategory subscriptionCategory;
                            SubscriptionType subscriptionType = freeContentActivity.getUploadLimitationViewModel().subscriptionType();
                            // Both dialogs below are shown on the activity's support fragment
                            // manager with an empty tag.
                            FragmentManager fragmentManager = freeContentActivity.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                            FinishFreeContentAction freeContentActivity$initView$1$4$1 = new FinishFreeContentAction(freeContentActivity);
                            Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
                            // The category is looked up once and drives both the tracking call and
                            // the dialog choice below.
                            subscriptionCategory = GetSubscriptionCategoryKt.getSubscriptionCategory(subscriptionType);
                            LimitationFeatureType limitationFeatureStockImages = LimitationFeatureType.stock_images;
                            // Tracking runs for every category, including ones that get no dialog.
                            MixpanelHelper.trackLimitReached(subscriptionCategory, freeContentActivity, "stock-images", limitationFeatureStockImages, null);

                            // Only these two categories show a dialog; any other category gets
                            // tracking only, and the screen stays open.
                            switch (subscriptionCategory) {
                                case plann_default:{
                                        String title = freeContentActivity.getString(R.string.dialog_limitations_upgradable_stock_title);
                                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                                        String subtitle = freeContentActivity.getString(R.string.dialog_limitations_upgradable_stock_subtitle);
                                        Intrinsics.checkNotNullExpressionValue(subtitle, "getString(...)");
                                        UpgradeDialog upgradeDialog = TroubleshootingCompanion.newInstanceWithDefaults(UpgradeDialog.Companion, title, subtitle, false, 28);
                                        // On dismissal the dialog runs FinishFreeContentAction,
                                        // built around this activity.
                                        upgradeDialog.setOnDismissListener(freeContentActivity$initView$1$4$1);
                                        upgradeDialog.show(fragmentManager, "");
                                        break;
                                    }
                                case linktree:{
                                        String linktreeTitle = freeContentActivity.getString(R.string.linktree_dialog_limitation_ugradable_stock_title);
                                        Intrinsics.checkNotNullExpressionValue(linktreeTitle, "getString(...)");
                                        String linktreeSubtitle = freeContentActivity.getString(R.string.linktree_dialog_limitation_ugradable_stock_subtitle);
                                        Intrinsics.checkNotNullExpressionValue(linktreeSubtitle, "getString(...)");
                                        TroubleshootingHelper troubleshootingHelper = UpgradeLinktreeDialog.Companion;
                                        // This dialog type also receives the feature's type string
                                        // and takes its dismiss callback through
                                        // setDismissListener instead.
                                        UpgradeLinktreeDialog dialog = TroubleshootingHelper.newInstanceWithDefaults(troubleshootingHelper, linktreeTitle, linktreeSubtitle, false, 0, limitationFeatureStockImages.getType(), 28);
                                        dialog.setDismissListener(freeContentActivity$initView$1$4$1);
                                        dialog.show(fragmentManager, "");
                                        break;
                                    }
                            }
                        } else {
                            ViewGroup loadingContent = freeContentActivity.getBinding().layoutProgressbar.rootView;
                            Intrinsics.checkNotNullExpressionValue(loadingContent, "getRoot(...)");
                            // Shows the progress overlay before the load starts; this handler
                            // never hides it.
                            ViewExtensionsKt.show(loadingContent);
                            FreeContentViewModel freeContentViewModel = freeContentActivity.viewModel;
                            // A null viewModel, containerType or accountPlatform throws
                            // UninitializedPropertyAccessException naming that field; the throw
                            // null lines are never reached, because that Kotlin call always
                            // throws.
                            if (freeContentViewModel != null) {
                                int videoScheduledLimit = freeContentActivity.videoScheduledLimit;
                                Integer limit = freeContentActivity.getUploadLimitationViewModel().videosPerMonthLimit();
                                // The activity's list reference is passed as is; this handler
                                // makes no copy of it.
                                ArrayList selectedMedias = freeContentActivity.selectedMedias;
                                int containerId = freeContentActivity.containerId;
                                // A negative id means no container: -1 becomes null, 42 stays 42,
                                // and 0 is kept as a real id.
                                Integer containerIdValue = containerId < 0 ? null : Integer.valueOf(containerId);
                                String collectionId = freeContentActivity.collectionId;
                                String targetId = freeContentActivity.placeholderTargetId;
                                ContainerType containerTypeValue = freeContentActivity.containerType;

                                if (containerTypeValue == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("containerType");
                                    throw null;
                                }
                                String accountPlatformValue = freeContentActivity.accountPlatform;
                                if (accountPlatformValue == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("accountPlatform");
                                    throw null;
                                }
                                // Argument order matters because several types repeat: the
                                // scheduled-video count goes in as bulkLimit, the plan's monthly
                                // video limit as uploadLimit, and the plan's maximum video length
                                // comes last.
                                freeContentViewModel.loadContent(videoScheduledLimit,
                                        limit,
                                        selectedMedias,
                                        containerIdValue,
                                        collectionId,
                                        targetId,
                                        containerTypeValue,
                                        accountPlatformValue,
                                        freeContentActivity.getUploadLimitationViewModel().maxVideoLength());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        }
                        break;
            }
        }
    }
}
