/*
 * Wraps a receiver reference; every call to get() throws NullPointerException and returns nothing.
 */
package ly.img.android.pesdk.ui.widgets

internal class PageViewsPageCount(private val receiver: Any?) {
    fun get(): Any {
        throw NullPointerException()
    }
}
