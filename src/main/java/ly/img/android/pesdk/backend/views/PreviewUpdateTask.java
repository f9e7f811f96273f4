/*
 * Main-thread runnable that performs one preview update chosen by an action code. Code 1 applies
 * the current crop when the zoom is at about the unscaled level, and any other code invalidates
 * the preview so it redraws.
 */
package ly.img.android.pesdk.backend.views;

import ly.img.android.pesdk.utils.MainThreadRunnable;

/**
 * @see PreviewView2
 */
public final class PreviewUpdateTask extends MainThreadRunnable {
    public final int action;
    public final PreviewView2 preview;

    public PreviewUpdateTask(PreviewView2 preview2, int i) {
        this.action = i;
        this.preview = preview2;
    }

    @Override
    public final void run() {
        int i = this.action;
        PreviewView2 preview2 = this.preview;
        switch (i){
            default:
                preview2.invalidate();
                return;
            case 1:
                // The 1.01 threshold tolerates rounding: a scale of 1.0 or 1.005 applies the crop,
                // while 1.5 leaves it untouched.
                if (preview2.getShowState().getCurrentScale() < 1.01f) {
                    preview2.getShowState().applyCurrentCrop(true);
                    return;
                }
                return;
        }


    }
}
