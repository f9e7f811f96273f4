/*
 * Stand-in for the bug-report SDK's helpers that R8 put into kotlin.jvm.internal (in no library): whether a
 * view has a text or a content description, and a future that is already done.
 */
package kotlin.jvm.internal

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

fun TextView.hasText(): Boolean = !TextUtils.isEmpty(text)

fun View.hasContentDescription(): Boolean = !TextUtils.isEmpty(contentDescription)

fun <T> completedFuture(value: T): Future<T> = CompletableFuture.completedFuture(value)
