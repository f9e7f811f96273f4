/*
 * Supplies a segmentation-done callback that takes a bitmap and a flag and ignores both.
 */
package ly.img.android.pesdk.backend.bgremoval

import android.graphics.Bitmap

internal object StickerSegmentationHelperOnSegmentationDone1 : Function2<android.graphics.Bitmap, Boolean, Unit> {
    override fun invoke(p1: android.graphics.Bitmap, p2: Boolean) {

    }
}
