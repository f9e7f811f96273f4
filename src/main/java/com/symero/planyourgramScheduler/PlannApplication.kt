package com.symero.planyourgramScheduler

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.injection.InjectingApplication
import com.instabug.library.Instabug
import ly.img.android.PESDK

/**
 * The application of the manifest: InjectingApplication builds the injection graph in onCreate;
 * this class starts the photo editor SDK (its licence check stays: a failure is only logged), builds the bug-report SDK and counts the started activities for the messaging service and BaseActivity.
 */
class PlannApplication : InjectingApplication() {

    companion object {
        /** The bug-report SDK's app token: a placeholder, its servers are outside. */
        const val INSTABUG_TOKEN = "INSTABUG_APP_TOKEN"

        /** Activities started and not yet stopped. */
        @JvmField
        var activityCount = 0
    }

    override fun onCreate() {
        super.onCreate()
        try {
            PESDK.init(this, "android_license")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Instabug.Builder(this, INSTABUG_TOKEN).build()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) { activityCount++ }
            override fun onActivityStopped(activity: Activity) { activityCount-- }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun isApplicationInForeground(): Boolean =
        activityCount > 0 && ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
}
