/*
 * Chain node that holds one Bitmap or Rect value for ObjectPool.obtainChained; a new node is its
 * own chainTail. recycle frees the value and returns the node to the shared POOL, whose recycle
 * then goes on to the linked alsoRecyclable.
 */
package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class PooledChunk implements Recyclable{
// use a chunk pool

  public static final ChunkPool  POOL = new ChunkPool();
  public Recyclable alsoRecyclable ;
  public Object value;
  public Recyclable chainTail=this;

  public final void setChainTail(final Recyclable chainTail) {
   this.chainTail = chainTail;
  }

  @Override
  public final Recyclable getAlsoRecyclable() {
    return this.alsoRecyclable;
  }

  @Override
  public final void onRecycle() {
    this.value = (Object)null;
    this.chainTail = (Recyclable)this;
  }

  @Override
  public final void recycle() {
    if (this.value instanceof Rect) {
      // A Rect goes back to RectPool, while a Bitmap has its pixel memory freed with
      // Bitmap.recycle.
      RectPool.recycle((Rect)this.value);
    } else if (this.value instanceof Bitmap) {
      ((Bitmap)this.value).recycle();
    }

    this.value = (Object)null;
    POOL.recycle((Object)this);
  }

  @Override
  public final void setAlsoRecyclable(Recyclable alsoRecyclable) {
    this.alsoRecyclable = alsoRecyclable;
  }
}
