package ly.img.android.pesdk.ui.widgets

internal class PendingContentLookup(
    private val view: ImageSourceView
) : () -> ContentInfo? {
    override fun invoke(): ContentInfo? {
        // Hands out pending content only once; marking it loaded stops a second lookup from
        // decoding it again.
        return view.pendingContent?.takeIf { !it.loaded }?.also { it.loaded = true }
    }
}
