package com.symero.planyourgramScheduler.framework.google;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.symero.planyourgramScheduler.screens.login.fragments.signIn.SignInFragment;
import com.symero.planyourgramScheduler.screens.main.tokendebug.TokenDebugActivityHelper;

import kotlin.Pair;

import androidx.fragment.app.FragmentManager;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.calendar.CalendarActivity;
import com.symero.planyourgramScheduler.screens.celebrationdialog.CelebrationDialog;
import com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin.ConnectLinkedinAccountDialog;
import com.symero.planyourgramScheduler.screens.accountSettings.SettingsActivity;
import app.dispatch.TaggedCallback;

// held back until kinds 4 and 7 are registered (the upload permission dialog and the media library's list register their own callbacks)
/*
import com.symero.planyourgramScheduler.screens.connectAccount.ConnectAccountViewModel;
import com.symero.planyourgramScheduler.screens.dialogs.upload.PermissionDialogListener;
import com.symero.planyourgramScheduler.screens.dialogs.upload.PermissionUploadDialog;
import com.symero.planyourgramScheduler.screens.ellaRio.list.EllaRioFragment;
import com.symero.planyourgramScheduler.utils.FlowUtils;

import companions.BrandIndustriesDialogCompanion;


import kotlin.reflect.KProperty;

*/
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialog;
import java.util.Map;
import medialoader.UploadHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several result registrations. kind picks both the expected result type and the
 * concrete class that target is cast to.
 */
public final class GoogleResultDispatcher implements ActivityResultCallback {
    // kind selects which owner this instance serves and how the result is handled
    public final int kind;
    public final Object target;

    /**
     * target must be the owner type that matches kind, or the casts below throw
     * ClassCastException.
     */
    public GoogleResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 0:
                {
                    // kind 0: sign-in result for a GoogleSignInManager.
                    ActivityResult activityResult = (ActivityResult) result;
                    Intrinsics.checkNotNullParameter(activityResult, "result");
                    Intent data = activityResult.getData();
                    Object target = this.target;
                    // A cancelled or data-less result goes to the else branch.
                    if (data != null && activityResult.getResultCode() == Activity.RESULT_OK) {
                        GoogleSignInManager googleSignInManager = (GoogleSignInManager) target;
                        googleSignInManager.getClass();
                        Task<GoogleSignInAccount> signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(data);
                        HandleSignInResult onSignedIn = new HandleSignInResult(googleSignInManager);
                        // Success and failure both report back asynchronously through the manager.
                        signedInAccountFromIntent.addOnSuccessListener(onSignedIn::invoke)
                        .addOnFailureListener(new TaggedCallback(googleSignInManager, 14));
                    } else {
                        // On cancel, only the loading indicator is cleared. The callback is
                        // assumed to be a SignInFragment.
                        com.symero.planyourgramScheduler.screens.login.LoginViewModel loginViewModel = ((SignInFragment) ((GoogleSignInManager) target).callback).viewModel;
                        if (loginViewModel != null) {
                            loginViewModel.setLoading(false);
                        }
                    }
                    return;
                }
            case 6:
                handleCredentials((Pair<String, String>) result);
                return;
            case 2:
                handleResultIntent((Intent) result);
                return;
            case 3:
                handleCredentials((Pair<String, String>) result);
                return;
            // Each of kinds 1 to 7 forwards to a helper that switches on kind again. Any kind
            // outside 0 to 6 falls to the default branch and is treated as a
            // EllaRioFragment intent result.
            case 1:
                handleCredentials((Pair<String, String>) result);
                return;
            case 5:
                onPermissionsResult((Map<String, Boolean>) result);
                return;
            // held back until kinds 4 and 7 are registered
            /*
            case 4:
                onPermissionsResult((Map<String, Boolean>) obj);
                return;
            default:
                handleResultIntent((Intent) obj);
                return;
            */
        }
    }

    public final void handleResultIntent(Intent data) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                // A null intent or a missing extra means no celebration dialog is shown.
                if (data != null ? data.getBooleanExtra("SHOW_MULTIPLATFORM_CELEBRATION", false) : false) {
                    FragmentManager supportFragmentManager = ((CalendarActivity) target).getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    CelebrationDialog.Companion.showCelebrationDialog(R.string.celebration_multiplatform_tip, R.drawable.background_whats_new_tip, R.string.celebration_multiplatform_title, R.string.celebration_multiplatform_subtitle, supportFragmentManager);
                }
                return;
            // held back until kind 7 is registered (EllaRioFragment's composer launcher calls onMediaPicked itself)
            /*
            default:
                {
                    int i;
                    if (data != null) {
                        // -1 marks a missing container id. The refresh is skipped in that case and
                        // also when offline.
                        i = data.getIntExtra("CONTAINER_ID", -1);
                    } else {
                        i = -1;
                    }
                    EllaRioFragment ellaRioFragment = (EllaRioFragment) target;
                    if (FlowUtils.isNetworkAvailable(ellaRioFragment.requireContext()) && i != -1) {
                        KProperty[] kPropertyArr = EllaRioFragment.$$delegatedProperties;
                        ellaRioFragment.getViewModel().refreshContainer(i);
                    }
                    return;
                }
            */
        }
    }

    public final void onPermissionsResult(Map<String, Boolean> permissions) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // held back until kind 4 is registered (PermissionUploadDialog answers its own request)
            /*
            // The listener is notified before the dialog is dismissed. A null listener still
            // dismisses.
            case 4:
                {
                    Intrinsics.checkNotNullParameter(permissions, "it");
                    PermissionUploadDialog permissionUploadDialog = (PermissionUploadDialog) target;
                    PermissionDialogListener permissionDialogListener = permissionUploadDialog.listener;
                    if (permissionDialogListener != null) {
                        permissionDialogListener.onPermissionsResult();
                    }
                    permissionUploadDialog.dismiss();
                    return;
                }
            */
            default:
                {
                    Intrinsics.checkNotNullParameter(permissions, "it");
                    // The default case here is kind 5, the UploadDialog. A null handler ignores
                    // the result.
                    UploadHandler uploadHandler = ((UploadDialog) target).uploadHelper;
                    if (uploadHandler != null) {
                        uploadHandler.onPermissionsResult();
                    }
                    return;
                }
        }
    }

    public final void handleCredentials(Pair<String, String> credentials) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                // A null pair means nothing was picked, so the settings screen does nothing.
                if (credentials != null) {
                    String authCode = credentials.component1();
                    String platform = credentials.component2();
                    SettingsActivity settingsActivity = (SettingsActivity) target;
                    settingsActivity.getConnectAccountViewModel().connectAccount(authCode, platform);
                }
                return;
            case 3:
                if (credentials != null) {
                    ConnectLinkedinAccountDialog connectLinkedinAccountDialog = (ConnectLinkedinAccountDialog) target;
                    // The LinkedIn flow uses only the first element of the pair: the code, traded for the pages' token.
                    connectLinkedinAccountDialog.getViewModel().exchangeCode(credentials.getFirst());
                }
                return;
            default:
                // Default case, kind 6: a null pair closes the token debug screen, and a non-null
                // pair connects the account.
                if (credentials == null) {
                    ((TokenDebugActivityHelper) target).finish();
                } else {
                    String authCode = credentials.component1();
                    String platform = credentials.component2();
                    TokenDebugActivityHelper tokenDebugActivityHelper = (TokenDebugActivityHelper) target;
                    tokenDebugActivityHelper.getConnectAccountViewModel().connectAccount(authCode, platform);
                }
                return;
        }
    }
}
