/*
 * Connects a BaseActivity to the Play in-app update service. The AppUpdateManager is built lazily
 * through AppUpdateManagerProvider, but the result launcher is registered in the constructor, so
 * an instance must be created before the activity starts. checkAppUpdate registers an
 * install-state listener and then requests update info, which CheckAppUpdateCallback receives.
 * resultHandler wraps this object, so an IntentSenderForResultStarter call made on it is sent out
 * through activityResultLauncher.
 */
package com.symero.planyourgramScheduler.screens.main;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.play.core.appupdate.AppUpdateManager;

import com.symero.planyourgramScheduler.screens.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateAppListener {
    public final BaseActivity activity;
    public final Lazy appUpdateManagerLazy;

    public final UpdateAppResultHandler resultHandler;

    public final ActivityResultLauncher<IntentSenderRequest> activityResultLauncher;
    public AppUpdateStateListener state;

    public UpdateAppListener(BaseActivity baseActivity) {
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
        this.activity = baseActivity;
        // LazyKt.lazy builds the manager only on the first getAppUpdateManager call and returns
        // that same instance on later calls.
        this.appUpdateManagerLazy = LazyKt.lazy(new AppUpdateManagerProvider(this));
        this.resultHandler = new UpdateAppResultHandler(this);
        // AndroidX rejects registerForActivityResult once the activity is started, so this line
        // fixes when the class may be built. The launch result goes to
        // MainResultCallbacks.ACTIVITY_RESULT_CALLBACK, not back to this object.
        ActivityResultLauncher<IntentSenderRequest> registerForActivityResult = baseActivity.registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), MainResultCallbacks.ACTIVITY_RESULT_CALLBACK);
        this.activityResultLauncher = registerForActivityResult;
    }

    public final AppUpdateManager getAppUpdateManager() {
        return (AppUpdateManager) this.appUpdateManagerLazy.getValue();
    }

    /**
     * Listens for the install state (a downloaded update is completed) and asks Play for the update
     * info, which CheckAppUpdateCallback acts on.
     */
    public final void checkAppUpdate() {
        // Each call replaces the state field with a fresh listener.
        this.state = new AppUpdateStateListener(this, 1);
        // The listener is registered before the info request, so it is already in place when
        // CheckAppUpdateCallback reacts to the result.
        getAppUpdateManager().registerListener(this.state);
        getAppUpdateManager().getAppUpdateInfo().addOnSuccessListener(new UpdateAppResultHandler(new CheckAppUpdateCallback(this)));
    }
}
