/*
 * Requests the Firebase messaging token and passes it to the view model when the task succeeds; a
 * failed task is ignored without any report.
 */
package com.symero.planyourgramScheduler.screens.main

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging

fun initRefreshToken(activity: MainActivity) {
    try {
        // The catch covers only exceptions thrown while starting the request and adding the
        // listener, not errors raised inside the listener.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result
                activity.mainViewModel.setUpFirebaseToken(token)
            }
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
