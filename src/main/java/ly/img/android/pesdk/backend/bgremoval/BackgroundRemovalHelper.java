/*
 * Lets callers start background segmentation, set its completion callback and release it without
 * failing when the segmentation classes are absent at runtime. The constructor keeps null if
 * creating the helper throws NoClassDefFoundError. Each later method reads the field, returns
 * early unless it holds a SegmentationHelper, and swallows that same error.
 */
package ly.img.android.pesdk.backend.bgremoval;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ly.img.android.pesdk.backend.ai.SegmentationHelper;

public final class BackgroundRemovalHelper {

    // Stays null when the segmentation classes are missing at runtime
    public final Object helper;


    public BackgroundRemovalHelper() {
        SegmentationHelper segmentationHelper = null;
        try
        {
            segmentationHelper = new SegmentationHelper();
        } catch (NoClassDefFoundError noClassDefFoundError)
        {
        }
        helper = segmentationHelper;
    }

    public final void processFromBitmap(boolean selfie, Function0 func) {
        try
        {
            final Object h = helper;

            SegmentationHelper sh = null;
            // The instanceof test is false for null, so a missing helper falls through to the
            // early return.
            if(h instanceof SegmentationHelper)
                sh = (SegmentationHelper) h;
            if (sh == null) return;

            // A NoClassDefFoundError raised during the call itself is caught below and ignored.
            sh.lazyProcessFromBitmap(selfie, func);
        } catch (NoClassDefFoundError unused)
        {
        }
    }

    public final void setSegmentationCallback(Function2 func) {
        try
        {
            final Object h = helper;

            SegmentationHelper sh = null;
            if(h instanceof SegmentationHelper)
                sh = (SegmentationHelper) h;
            if (sh == null) return;

            sh.setOnSegmentationDone(func);
        } catch (NoClassDefFoundError unused)
        {
        }
    }

    public final void release() {
        try
        {
            final Object h = helper;

            SegmentationHelper sh = null;
            if(h instanceof SegmentationHelper)
                sh = (SegmentationHelper) h;
            if (sh == null) return;

            sh.release();
        } catch (NoClassDefFoundError unused)
        {
        }
    }
}
