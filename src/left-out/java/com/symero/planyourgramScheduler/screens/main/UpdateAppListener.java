package com.symero.planyourgramScheduler.screens.main;

import com.google.android.play.core.appupdate.AppUpdateManager;

import com.symero.planyourgramScheduler.screens.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class UpdateAppListener {
    public final BaseActivity activity;
    public final Lazy appUpdateManagerLazy;

    public final UpdateAppResultHandler resultHandler;

    public final androidx.activity.result.e_2 activityResultLauncher;
    /**
     * Not set in the constructor, so it starts as null.
     */
    public AppUpdateStateListener state;

    public UpdateAppListener(BaseActivity baseActivity) {
        io.sentry.util.a.p(baseActivity, "activity");
        this.activity = baseActivity;
        // The AppUpdateManager is created lazily, on the first call to getAppUpdateManager.
        this.appUpdateManagerLazy = LazyKt.lazy(new UpdateAppListener$appUpdateManager$2(this));
        this.resultHandler = new UpdateAppResultHandler(this);
        // Registration happens in the constructor, so this object has to be built before the
        // activity is started, which the activity result API requires.
        androidx.activity.result.e_2 registerForActivityResult = baseActivity.registerForActivityResult(new d.j_2(), MainResultCallbacks.ACTIVITY_RESULT_CALLBACK);
        this.activityResultLauncher = registerForActivityResult;
    }

    public final AppUpdateManager getAppUpdateManager() {
        return (AppUpdateManager) this.appUpdateManagerLazy.getValue();
    }
}
