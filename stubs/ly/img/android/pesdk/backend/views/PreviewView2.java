/*
 * Stand-in for the photo editor SDK's preview view (not served, not in the tree): the GL surface the editor's
 * preview is shown on, with the editor's show state; it draws nothing here (Robolectric has no GL).
 */
package ly.img.android.pesdk.backend.views;

import android.content.Context;
import android.util.AttributeSet;

import editor.EditorSurfaceView;

public abstract class PreviewView2 extends EditorSurfaceView {
    public PreviewView2(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
