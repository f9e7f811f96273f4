/*
 * Stand-in for kotlinx.coroutines.isIgnoredView, the bug-report SDK's view extension (relocated, in no
 * library): a view is left out of the user steps when it or one of its ancestors is private.
 */
package kotlinx.coroutines

import android.view.View
import privacy.isPrivateView

fun View.isIgnoredView(): Boolean {
    var current: Any? = this
    while (current is View) {
        if (current.isPrivateView()) return true
        current = current.parent
    }
    return false
}
