/*
 * Timeout listener that hides a slider; kind chooses what the target is and how the slider is
 * hidden, and the event argument is never read.
 */
package ly.img.android.pesdk.ui.activity;

import ly.img.android.pesdk.ui.panels.OverlayToolPanel;
import ly.img.android.pesdk.ui.widgets.SeekSliderListener;
import ly.img.android.pesdk.utils.TimeoutListener;
import kotlin.jvm.internal.Intrinsics;

public final class TimeOutCallback implements TimeoutListener {
    /**
     * 0 means the target is a CameraPreviewActivity, and any other value means an
     * OverlayToolPanel; a target that does not match its kind fails the cast.
     */
    public final int kind;
    public final SeekSliderListener target;

    public TimeOutCallback(SeekSliderListener target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // ly.img.android.pesdk.utils.TimeoutListener
    public final void onTimeOut(Enum event) {
        int kind = this.kind;
        SeekSliderListener target = this.target;
        switch (kind) {
            case 0:
                CameraPreviewActivity activity = (CameraPreviewActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The camera's filter slider is hidden only while the preview is running;
                // otherwise the timeout does nothing.
                if (activity.isPreviewing) {
                    activity.setFilterSliderVisible(false, false);
                    return;
                }
                return;
            default:
                OverlayToolPanel panel = (OverlayToolPanel) target;
                Intrinsics.checkNotNullParameter(panel, "this$0");
                // Every kind other than 0 hides the overlay panel's slider, passing true as the
                // second argument.
                panel.setSliderVisible(false, true);
                return;
        }
    }
}
