/*
 * Links a fragment to Google sign-in results: the constructor registers a kind-0
 * GoogleResultDispatcher aimed at this manager. On RESULT_OK with data, the dispatcher reads the
 * account from the intent; otherwise it clears loading on the viewModel of callback, which it
 * casts to SignInFragment.
 */
package com.symero.planyourgramScheduler.framework.google;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleSignInManager {
    public GoogleSignInClient googleSignInClient;
    public final GoogleSignInCallback callback;
    public final Fragment fragment;
    public final ActivityResultLauncher signInLauncher;

    public GoogleSignInManager(Fragment fragment, GoogleSignInCallback googleSignInCallback) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(googleSignInCallback, "callback");
        this.fragment = fragment;
        this.callback = googleSignInCallback;
        // Fragment accepts result registrations only during creation, so build the manager then.
        ActivityResultLauncher registerForActivityResult = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new GoogleResultDispatcher(this, 0));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.signInLauncher = registerForActivityResult;
    }
}
