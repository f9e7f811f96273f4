package views

import android.view.View

/**
 * The name the composer's binding builder gives the binding lookup of `app.ui.view.ViewFinder`: the first view
 * under root (not root itself) with the id, or null.
 */
object ViewFinder {
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewById(id: Int, root: View): T? = app.ui.view.ViewFinder.findViewByIdRecursive(id, root) as T?

    fun findChildViewById(id: Int, root: View): View? = app.ui.view.ViewFinder.findViewByIdRecursive(id, root)
}
