/*
 * Holds a FrameLayout and a ProgressBarMediaBinding in final fields, both set once at
 * construction.
 */
package app.databinding;

import android.widget.FrameLayout;

public final class FrameContentBinding implements j5.a {
    public final FrameLayout frame;

    public FrameContentBinding(FrameLayout frame, ProgressBarMediaBinding content) {
        this.frame = frame;
        this.content = content;
    }

    public final ProgressBarMediaBinding content;
}
