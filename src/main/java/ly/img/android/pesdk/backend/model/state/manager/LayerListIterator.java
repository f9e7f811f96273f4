/*
 * Walks a LayerList by index and, once exhausted, drops the list and parks itself in LayerList's
 * shared reuse pool.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import java.util.Iterator;

import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;

public final class LayerListIterator implements Iterator {
  public LayerList layers;
  public volatile boolean pooled = false;
  public int size = 0;
  public int position = 0;

  public LayerListIterator(LayerList layers) {
    this.layers = layers;
    // Size is captured once, so layers added or removed later do not change how far iteration
    // runs.
    this.size = layers.size();
    this.position = 0;
  }

  @Override
  public final boolean hasNext() {
    if (position < size) {
      return true;
    }
    // After the first hand-back, further calls return false here without taking the pool lock.
    if (pooled) {
      return false;
    }
    // once exhausted, hand this iterator back to the first free slot of the reuse pool
    synchronized (LayerList.reusePool) {
      pooled = true;
      layers = null;

      for (int i = 0; i < 1000; i++) {
        if (LayerList.reusePool[i] == null) {
          LayerList.reusePool[i] = this;
          break;
        }
      }
    }
    return false;
  }

  @Override
  public final Object next() {
    return layers == null ? null : layers.get(position++);
  }
}
