/*
 * Reacts to LiveData changes for LoginActivity, with kind choosing which stream an instance serves
 * and how its value is cast. Message values (kinds 0 and 2) hide the loading overlay and show a
 * toast. A kind 0 String arriving while the recovery fragment is current goes into a bottom dialog
 * instead. Boolean values go through handleLoading. For kind 1, that hides the overlay and, on
 * true, starts the next screen and finishes the activity. For any other kind, it shows or hides
 * the overlay.
 */
package com.symero.planyourgramScheduler.screens.login;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.ktx.widget.ViewExtensionsKt;
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog;
import com.symero.planyourgramScheduler.screens.login.fragments.recovery.RecoveryFragment;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.onboarding.OnboardingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LoginObserver implements Observer {

    /**
     * Fixed per instance: 0 expects a String message, 2 an Integer string resource id, and 1 or
     * any other value a Boolean. A value of another type fails the cast.
     */
    public final int kind;
    public final LoginActivity activity;
    public LoginObserver(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                String errorMessage = (String) value;
                LoginActivity.Companion loginPlaceholder = LoginActivity.Companion;
                ConstraintLayout root = activity.getBinding().loadingLayout.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                ViewExtensionsKt.hide(root);
                if (activity.getCurrentFragment() instanceof RecoveryFragment) {
                    String title = activity.getString(R.string.login_reset_pass);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    // The gray button takes the user back to sign-in, where the link's new password is used.
                    RegularBottomOneButtonDialog dialog = RegularBottomOneButtonDialog.Companion
                            .newInstance(R.drawable.ic_dialog_bottom_info, title, errorMessage, R.string.got_it,
                                    false, () -> {
                                        activity.getViewModel().setEnterType(LoginActivity.EnterType.SIGN_IN);
                                        return kotlin.Unit.INSTANCE;
                                    }, () -> kotlin.Unit.INSTANCE, () -> kotlin.Unit.INSTANCE);
                    // Only the first callback has an effect; the other two return Unit without
                    // doing anything.
                    dialog.show(activity.getSupportFragmentManager(), "");
                } else {
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                }
                break;
            case 1:
                Boolean loading = (Boolean) value;
                handleLoading(loading);
                break;
            case 2:
                // The value is read through Number and used as a string resource id, so
                // Toast.makeText looks up the text instead of showing the number.
                int errorMessageId = ((Number) value).intValue();
                LoginActivity.Companion loginCompanion = LoginActivity.Companion;
                ConstraintLayout overlay = activity.getBinding().loadingLayout.rootView;
                Intrinsics.checkNotNullExpressionValue(overlay, "getRoot(...)");
                ViewExtensionsKt.hide(overlay);
                Toast.makeText(activity, errorMessageId, Toast.LENGTH_LONG).show();
                break;
            default:
                Boolean isLoading = (Boolean) value;
                handleLoading(isLoading);
        }
    }

    public final void handleLoading(boolean isLoading) {
        switch (kind) {
            case 1:
                LoginActivity.Companion loginCompanion = LoginActivity.Companion;
                ConstraintLayout overlay = activity.getBinding().loadingLayout.rootView;
                Intrinsics.checkNotNullExpressionValue(overlay, "getRoot(...)");
                ViewExtensionsKt.hide(overlay);
                if (isLoading) {
                    // Reads the field directly; if the activity has not set it, the Kotlin
                    // uninitialised-property exception is thrown before any navigation.
                    LoginViewModel loginViewModel = activity.viewModel;
                    if (loginViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // isSignedIn true leads to OnboardingActivity and false to MainActivity.
                    // finish() afterwards removes the login activity from the back stack.
                    if (loginViewModel.isSignedIn()) {
                        int defaultPosition = OnboardingActivity.DEFAULT_POSITION;
                        activity.startActivity(new Intent(activity, OnboardingActivity.class));
                    } else {
                        MainActivity.Companion.getClass();
                        activity.startActivity(new Intent(activity, MainActivity.class));
                    }
                    activity.finish();
                }
                break;
            default:
                LoginActivity.Companion loginPlaceholder = LoginActivity.Companion;
                View root = activity.getBinding().loadingLayout.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                // GONE rather than INVISIBLE, so a hidden overlay takes no layout space.
                root.setVisibility(isLoading ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
