/*
 * Loads the content of an ImageSourceView on a worker thread. run() waits for the main thread to
 * look up the view's pending content info and fills in its size if that size is zero. It then
 * builds a new info that holds either a drawable or a bitmap and hands it back through
 * setContentFromWorker. If no size can be found, the original info is returned with f set to
 * false.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import editor.img.android.IMGLYProduct;
import editor.img.android.SdkContext;
import ly.img.android.pesdk.backend.decoder.ImageFileFormat;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.utils.ReloadTask;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class q_2 extends ReloadTask {
  public final ImageSourceView d;

  public q_2(String watcherKey, ImageSourceView sourceView) {
    super(watcherKey);
    this.d = sourceView;
  }

  @Override public final void run() {
    PendingContentLookup localTask = new PendingContentLookup(d);
    // Blocks this worker until the lookup has run on the main thread. A null result or a missing
    // image source ends the task without updating the view.
    final p_2 contentInfo = ThreadUtils.runOnMainBlocking(localTask);
    if (contentInfo == null) return;
    final ImageSource imageSource = contentInfo.e;
    if (imageSource == null) return;
    // A zero size is filled from the first source that has one, in this order: a() when g is set,
    // the dimensions of c, the intrinsic size of d, the bounds of resource b, and finally the
    // image source itself.
    if (contentInfo.i.isZero()) {
      ImageSize temp;
      if (contentInfo.g) {
        temp = contentInfo.a();
      } else if (contentInfo.c != null) {
        temp = new ImageSize(contentInfo.c.getWidth(), contentInfo.c.getHeight());
      } else if (contentInfo.d != null) {
        int intrinsicWidth = contentInfo.d.getIntrinsicWidth();
        int intrinsicHeight = contentInfo.d.getIntrinsicHeight();
        // Drawables such as solid colors report intrinsic sizes of zero or less, so each axis
        // falls back to a() on its own; intrinsic 0 x 48 gives a().getWidth() x 48.
        temp = new ImageSize(intrinsicWidth > 0 ? intrinsicWidth : contentInfo.a().getWidth(),
            intrinsicHeight > 0 ? intrinsicHeight : contentInfo.a().getHeight());
      } else if (contentInfo.b != 0) {
        // Decode only the bounds of the drawable resource.
        Resources res = SdkContext.getResources();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only outWidth and outHeight are filled; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, contentInfo.b, options);
        int[] size = new int[] {options.outWidth, options.outHeight};
        temp = new ImageSize(size[0], size[1]);
      } else {
        temp = imageSource.getSize();
      }
      contentInfo.i = temp;
    }
    ImageSize contentSize = contentInfo.i;
    if (!contentSize.isZero()) {
      // If we have any content size
      final boolean needsDrawable =
          this.d.getProduct() != IMGLYProduct.PESDK &&
              imageSource.getImageFormat() == ImageFileFormat.GIF;
      final boolean needsState =
          imageSource.isStateful();
      final Bitmap bitmap;
      final Drawable drawable;
      final p_2 tInfo;
      if (needsDrawable) {
        bitmap = null;
        drawable = imageSource.getDrawable();
        tInfo = new p_2(this.d, contentInfo.a, 0, bitmap,
            drawable, imageSource, 6);
      } else {
        if (needsState) {
          // Stateful images need a state list drawable to display them.
          bitmap = null;
          drawable = imageSource.createStateListDrawable(contentSize);
          tInfo = new p_2(this.d, contentInfo.a, 0, bitmap,
              drawable, imageSource, 6);
        } else {
          // Normal usecase is a bitmap.
          bitmap = imageSource.getBitmap(contentSize.getWidth(), contentSize.getHeight(), true,
              d.getDrawableState());
          drawable = null;
          tInfo = new p_2(this.d, contentInfo.a, 0, bitmap,
              drawable, imageSource, 10);
        }
      }
      this.d.setContentFromWorker(tInfo);
    } else {
      contentInfo.f = false;
      this.d.setContentFromWorker(contentInfo);
    }
  }
}
