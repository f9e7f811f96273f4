/*
 * Handles the main activity's activity results, routing by kind. Kind 1 takes an auth code and
 * platform pair and asks the connect-account view model to connect that account. The other kinds
 * read an Intent in handleActivityResult: kind 0 reopens the create page with a returned caption,
 * kind 2 may show the multiplatform celebration, and any other kind reacts to upload and review
 * flags.
 */
package com.symero.planyourgramScheduler.screens.main;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.screens.celebrationdialog.CelebrationDialog;
import com.symero.planyourgramScheduler.screens.dialogs.RateDialog;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity;

import kotlin.Pair;
import app.survey.SurveyUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityResultCallback implements ActivityResultCallback {
    public final MainActivity activity;
    /**
     * Must match how the launcher was registered: kind 1 expects a kotlin Pair of two Strings, and
     * every other kind expects an Intent.
     */
    public final int kind;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                handleActivityResult((Intent) result);
                return;
            case 1:
                Pair pair = (Pair) result;
                // A null pair is ignored; otherwise its first element is used as the auth code and
                // its second as the platform.
                if (pair != null) {
                    String authCode = (String) pair.component1();
                    String platform = (String) pair.component2();
                    this.activity.getConnectAccountViewModel().connectAccount(authCode, platform);
                }
                return;
            case 2:
                handleActivityResult((Intent) result);
                return;
            default:
                handleActivityResult((Intent) result);
                return;
        }
    }

    public final void handleActivityResult(Intent intent) {
        String caption;
        switch (kind) {
            case 0:
                // A missing intent or a missing caption extra both leave caption null; a null,
                // empty or whitespace-only caption stops here, so nothing is launched.
                if (intent == null || (caption = intent.getStringExtra("caption")) == null) {
                    caption = null;
                }
                if (caption == null || kotlin.text.StringsKt.isBlank(caption)) {
                    return;
                }
                ActivityResultLauncher launcher = this.activity.getCreatePageLauncher();
                CreatePageActivity.Companion.getClass();
                ContainerType containerType = this.activity.getContainerType();
                // The account id and platform come from the main view model's current UI state.
                int accountId = SurveyUtils.intOrZero(this.activity.getMainViewModel().getUiState().activeAccountId);
                String accountPlatform = this.activity.getMainViewModel().getUiState().platform;
                Intrinsics.checkNotNullParameter(containerType, "containerType");
                Intrinsics.checkNotNullParameter(accountPlatform, "accountPlatform");
                Intrinsics.checkNotNullParameter(caption, "caption");
                // The create page is launched with the container type, the caption, the account id
                // and the platform, with reels planning turned off.
                launcher.launch(BundleKt.bundleOf(new Pair("CONTAINER_TYPE", containerType), new Pair("CAPTION", caption), new Pair("ACCOUNT_ID", Integer.valueOf(accountId)), new Pair("ACCOUNT_PLATFORM", accountPlatform), new Pair("IS_REELS_PLANNING", Boolean.FALSE)));
                return;
            case 2:
                // The celebration is shown only when the returned intent carries
                // SHOW_MULTIPLATFORM_CELEBRATION as true; a null intent counts as false.
                if (intent != null ? intent.getBooleanExtra("SHOW_MULTIPLATFORM_CELEBRATION", false) : false) {
                    FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    CelebrationDialog.Companion.showCelebrationDialog(R.string.celebration_multiplatform_tip, R.drawable.background_whats_new_tip, R.string.celebration_multiplatform_title, R.string.celebration_multiplatform_subtitle, supportFragmentManager);
                    return;
                }
                return;
            default:
                if (intent != null) {
                    // The two flags are checked separately: a result with both set shows the
                    // offline-upload notice and then the rating dialog.
                    if (intent.getBooleanExtra("EXTRA_HAS_UPLOADED_MEDIAS", false)) {
                        this.activity.showOfflineUploadSaved();
                    }
                    if (intent.getBooleanExtra("SHOULD_REVIEW", false)) {
                        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                        // The rating dialog gets the string free-stock-upload as its second
                        // argument.
                        RateDialog.Companion.show(supportFragmentManager, "free-stock-upload");
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Kind is stored alongside the activity, whose view models, launcher or fragment manager the
     * branches use.
     */
    public MainActivityResultCallback(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }
}
