/*
 * An ArrayList of layer settings whose iterators come from one static pool of 1000 slots, shared
 * by every LayerList. iterator() always hands out such a pooled iterator.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import java.util.ArrayList;
import java.util.Iterator;

import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;

public final class LayerList extends ArrayList<AbsLayerSettings> {
  private static final int REUSE_COUNT = 1000;
  final static LayerListIterator reusePool[] = new LayerListIterator[REUSE_COUNT];


  public LayerList(LayerListSettings settings) {
  }


  @Override
  public Iterator<AbsLayerSettings> iterator() {
    return this.obtainIterator();
  }

  /**
   * Scans the slots under the pool's lock. Any non-null entry leaves its slot, but it is reused
   * only if its pooled flag is set. A reused iterator is rebound to this list at position 0 with
   * the current size. Otherwise a new one is made.
   */
  public LayerListIterator obtainIterator() {
    synchronized (reusePool) {
      for (int i = 0; i < REUSE_COUNT; i++) {
        LayerListIterator layerListIterator = reusePool[i];
        if (layerListIterator != null) {
          reusePool[i] = null;
          if (layerListIterator.pooled) {
            layerListIterator.layers = this;
            layerListIterator.size = size();
            layerListIterator.position = 0;
            return layerListIterator;
          }
        }
      }
    }
    return new LayerListIterator(this);
  }

  public int topLayerIndex() {
    return size() - 1;
  }
}
