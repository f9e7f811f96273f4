/*
 * Static pool of 80 Rect slots that builds new Rects when empty; obtain always overwrites the
 * coordinates of a reused Rect.
 */
package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.Rect;

public abstract class RectPool {

  public static final ObjectPool rectPool = new ObjectPool(Rect::new, 80);
  public static final Rect obtain(final int left,final int top,final int right,final int bottom){
    final Rect r = (Rect)rectPool.obtain();
    r.set(left, top, right, bottom);
    return r;
  }

  public static final Rect obtain(){
    // Returns an empty Rect at the origin, all four edges 0.
    return obtain(0, 0, 0, 0);
  }

  public static final synchronized void recycle(final Rect rect){
    rectPool.recycle(rect);
  }
}
