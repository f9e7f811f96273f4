/*
 * Page holder that pairs a zoomable image view with the adapter that created it, so
 * instantiateItem can reach that adapter's image loader and image list.
 */
package app.ui.imageviewer;

import app.ui.zoom.ZoomableImageView;
import com.stfalcon.imageviewer.common.pager.b_2;

public final class ViewerPageItem extends b_2 {
    public final ImagePagerAdapter adapter;
    public final ZoomableImageView view;

    public ViewerPageItem(ImagePagerAdapter imagePagerAdapter, ZoomableImageView view) {
        super(view);
        this.adapter = imagePagerAdapter;
        this.view = view;
    }
}
