package views

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * The lookup the hand-written binding builders use: the first view under root (not root itself)
 * with the id, or null.
 */
object ViewFinder {
    fun <T : View> findViewById(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)
}
