/*
 * Stand-in for the photo editor SDK's segmentation helper (its background removal module, with its own model: not
 * served, in no file). Without the model no foreground is found: each picture handed to it is reported back
 * unmasked, with no foreground, so a sticker's background cannot be removed here.
 */
package ly.img.android.pesdk.backend.ai;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SegmentationHelper {
    private Function2 onSegmentationDone;

    public void setOnSegmentationDone(Function2 onSegmentationDone) {
        this.onSegmentationDone = onSegmentationDone;
    }

    /** Reads the picture from its supplier and reports it done: here always without a foreground found. */
    public void lazyProcessFromBitmap(boolean selfie, Function0 picture) {
        Function2 done = onSegmentationDone;
        Bitmap bitmap = (Bitmap) picture.invoke();
        if (done != null && bitmap != null) {
            done.invoke(bitmap, Boolean.FALSE);
        }
    }

    public void release() {
        onSegmentationDone = null;
    }
}
