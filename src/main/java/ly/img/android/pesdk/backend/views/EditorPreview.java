/*
 * Keeps the editor show state in step with the preview's bounds on screen. Each size change writes
 * the view's screen rectangle into the show state, then dispatches a size-change event followed by
 * a preview-dirty event.
 */
package ly.img.android.pesdk.backend.views;

import android.content.Context;
import android.util.AttributeSet;

import ly.img.android.pesdk.backend.model.state.EditorShowState;

/**
 * Preview view element for the preview area inside editors.
 */
public final class EditorPreview extends PreviewView2 {

    public EditorPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int[] screenLocation = new int[2];
        getLocationOnScreen(screenLocation);
        EditorShowState showState = getShowState();
        // The rectangle uses screen coordinates, not parent-relative ones. For example, a
        // 1080x1500 view at screen (0, 200) gives the rect (0, 200, 1080, 1700).
        showState.getViewRect().set(screenLocation[0], screenLocation[1], screenLocation[0] + w, screenLocation[1] + h);
        showState.dispatchEvent("EditorShowState.CHANGE_SIZE", false);

        getShowState().dispatchEvent("EditorShowState.PREVIEW_DIRTY", false);
    }
}
