/*
 * When invoked, copies the view's current width and height into info.h as a new ImageSize.
 */
package ly.img.android.pesdk.ui.widgets

import ly.img.android.pesdk.backend.model.ImageSize

internal class ContentInfoViewSizeAction(
    private val info: p_2,
    private val view: ImageSourceView
) : () -> Unit {
    override fun invoke() {
        info.h = ImageSize(view.width, view.height)
    }
}
