/*
 * Holds either a Bitmap or a Drawable; each constructor sets one field and leaves the other null.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class PreviewImage {

  public Bitmap bitmap;
  public Drawable drawable;

  public PreviewImage(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public PreviewImage(Drawable drawable) {
    this.drawable = drawable;
  }
}
