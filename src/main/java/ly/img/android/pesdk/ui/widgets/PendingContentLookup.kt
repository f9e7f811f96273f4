/*
 * Returns the view's pending content only while its f is false, then sets f to true, so later
 * calls on the same content yield null.
 */
package ly.img.android.pesdk.ui.widgets

internal class PendingContentLookup(
    private val view: ImageSourceView
) : () -> p_2? {
    override fun invoke(): p_2? {
        return view.pendingContent?.takeIf { !it.f }?.also { it.f = true }
    }
}
