package com.symero.planyourgramScheduler.utils

import android.view.View
import androidx.core.view.doOnLayout
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until the view has been laid out (at once when it already is). */
suspend fun View.awaitLaidOut() {
    if (isLaidOut) return
    suspendCancellableCoroutine { continuation -> doOnLayout { if (continuation.isActive) continuation.resumeWith(Result.success(Unit)) } }
}
