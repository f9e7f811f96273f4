/*
 * Drag listener bound to the one zoomable image view passed to its constructor, which it keeps in
 * a final field.
 */
package app.ui.imageviewer;

import app.ui.zoom.OnViewDragListener;
import app.ui.zoom.ZoomableImageView;

public final class ViewDragListener implements OnViewDragListener {
    public final ZoomableImageView view;

    public ViewDragListener(ZoomableImageView view) {
        this.view = view;
    }
}
