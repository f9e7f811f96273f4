/*
 * The image loader that the full-screen viewer calls. On each load request, it hides the
 * activity's progress overlay and then loads the url into the given view through the cached image
 * loader.
 */
package app.imageviewer;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.symero.planyourgramScheduler.core.ktx.widget.ViewExtensionsKt;
import com.symero.planyourgramScheduler.screens.imageViewer.ImageViewerActivity;
import com.symero.planyourgramScheduler.utils.MediaUtils;

import image.loader.ImageLoader;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadCallback implements ImageLoader {
    public final ImageViewerActivity activity;

    public ImageLoadCallback(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void load(ImageView imageView, Object urlObject) {
        String url = (String) urlObject;
        ImageViewerActivity imageViewerActivity = this.activity;
        ConstraintLayout constraintLayout = imageViewerActivity.getBinding().layoutProgressbar.getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        // The overlay is hidden when loading starts, not when the image arrives.
        ViewExtensionsKt.hide(constraintLayout);
        // A null url is passed on as an empty string, so loadImageCached never receives null.
        if (url == null) {
            url = "";
        }
        MediaUtils.loadImageCached(imageView, url);
    }

}
