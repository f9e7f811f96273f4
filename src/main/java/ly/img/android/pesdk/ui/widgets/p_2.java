/*
 * Bundles one piece of content for an ImageSourceView: the constructor applies the defaults
 * bitmask, then derives g from the view's scale type and j from the image source. a() returns the
 * view size, caching it in h once known and otherwise running ContentInfoViewSizeAction on the
 * main thread and waiting for it.
 */
package ly.img.android.pesdk.ui.widgets;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Helper class to keep all necessary informations for the content of an {@link ImageSourceView}.
 */
public final class p_2 {
  public boolean f;
  public final ImageSourceView k;
  public final int a;
  public final int b;
  public final Bitmap c;
  public final Drawable d;
  public final ImageSource e;
  public final boolean g;
  public ImageSize h;
  public ImageSize i;
  public final boolean j;

  public p_2(final ImageSourceView view, int index, int rotation, Bitmap bitmap, Drawable drawable,
      ImageSource source, final int defaults) {
    // Each set bit of defaults replaces the matching argument by its default value
    if ((defaults & 1) != 0) {
      // Bit 1 takes the view's current content index and advances the counter, so every item built
      // this way gets a new index; for example defaults = 5 sets bits 1 and 4, taking a fresh
      // index and dropping the bitmap.
      index = view.getContentIndex();
      view.setContentIndex(index + 1);
    }
    if ((defaults & 2) != 0) {
      rotation = 0;
    }
    if ((defaults & 4) != 0) {
      bitmap = null;
    }
    if ((defaults & 8) != 0) {
      drawable = null;
    }
    if ((defaults & 0x10) != 0) {
      source = null;
    }
    this.k = view;
    this.a = index;
    this.b = rotation;
    this.c = bitmap;
    this.d = drawable;
    this.e = source;
    this.g = view.getScaleType() != ImageView.ScaleType.CENTER;
    this.h = new ImageSize(0, 0);
    this.i = new ImageSize(0, 0);
    this.j = source != null && (!source.hasResourceId() || !source.isStaticImage());
  }

  public final ImageSize a() {
    if (h.isZero()) {
      final ImageSourceView view = this.k;
      final int viewW = view.getWidth();
      final int viewH = view.getHeight();
      if (viewW > 0 && viewH > 0) {
        h = new ImageSize(viewW, viewH);
      } else {
        ThreadUtils.runOnMainBlocking(new ContentInfoViewSizeAction(this, view));
      }
    }
    return h;
  }
}
