/*
 * Keeps reusable objects in a fixed-size array of atomic slots, where null marks an empty slot.
 * obtain takes the first filled slot, resetting Resettable items, or asks the creator for a new
 * object when every slot is empty. recycle first recycles whatever an item's alsoRecyclable link
 * points to, then stores the item in the first empty slot. obtainChained also links each obtained
 * item onto a PooledChunk's chain, wrapping Bitmap and Rect values in nodes from PooledChunk.POOL,
 * so recycling the chain head walks the whole chain.
 */
package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.NotImplementedError;
import kotlin.jvm.functions.Function0;

public class ObjectPool {

  /**
   * Each slot holds one spare item or null; the atomic operations hand a stored item to exactly
   * one caller.
   */
  public final AtomicReferenceArray pool;
  public final Function0 creator;
  public ObjectPool (final Function0 creator,final int size_){
    this.creator = creator;
    this.pool = new AtomicReferenceArray(size_);
  }

  public Object obtain() {
    int index = 0;
    for(int length = this. pool.length(); index < length; ++index){
      // getAndSet empties the slot while it reads it, so two threads scanning together cannot both
      // take the same item.
      Object it = this. pool.getAndSet(index, (Object)null);
      if (it != null) {
        if (it instanceof Resettable) {
          ((Resettable)it).reset();
        }

        return it;
      }
    }

    // Reached only when all slots are empty, so the result is null only if the creator returns
    // null.
    return this.creator.invoke();
  }

  // Obtains an item and appends it to the recycle chain of the given chunk.
  public final Object obtainChained(PooledChunk chunk) {
    PooledChunk pooledChunk = null;
    final Object item = this.obtain();
    // With a null chunk the item is just obtained and nothing is linked.
    if (chunk != null) {
      if (item instanceof Recyclable) {
        // The current tail links to the new item and then the tail moves to it, so the chain grows
        // head to tail in obtain order.
        chunk.chainTail.setAlsoRecyclable(((Recyclable)item));
        chunk.setChainTail(((Recyclable)item));
      } else if (item instanceof Bitmap) {
        final ObjectPool pool = PooledChunk.POOL;
        pooledChunk = (PooledChunk)pool.obtain();
        pooledChunk.value = item;
        chunk.chainTail.setAlsoRecyclable(pooledChunk);
        chunk.setChainTail(pooledChunk);
      } else {
        // Any item that is not Recyclable, Bitmap or Rect makes this throw NotImplementedError
        // after it was already taken from the pool.
        if (!(item instanceof Rect)) {
          if(item == null){
            final Object n = kotlin.Unit.INSTANCE;
            throw new NotImplementedError("Obtain with pool not supported for class:" + (n).getClass());
          }else{
            throw new NotImplementedError("Obtain with pool not supported for class:" + item.getClass());
          }

        }

        // A Rect is wrapped in a node the same way as a Bitmap.
        pooledChunk = (PooledChunk)PooledChunk.POOL.obtain();
        pooledChunk.value = item;
        chunk.chainTail.setAlsoRecyclable(pooledChunk);
        chunk.setChainTail(pooledChunk);
      }
    }

    return item;
  }

  public final void recycle(final Object item){
    if (item instanceof Recyclable) {
      // The link is cleared before the next element is recycled, so a pooled item never carries an
      // old chain back out of the pool.
      final Recyclable r = ((Recyclable)item).getAlsoRecyclable();
      ((Recyclable)item).setAlsoRecyclable((Recyclable)( null));
      if (r != null) {
        r.recycle();
      }
      ((Recyclable)item).onRecycle();
    }

    // Store the item in the first free slot; if the pool is full it is dropped.
    AtomicReferenceArray pool = this.pool;
    int index = 0;
    for(int length = pool.length(); index < length; ++index) {
      boolean stored;
      // Retries one slot while it stays empty and the compare-and-set keeps failing, and moves to
      // the next slot once another thread has filled this one.
      while (true) {
        if (pool.compareAndSet(index, (Object)null, item)) {
          stored = true;
          break;
        }
        if (pool.get(index) != null) {
          stored = false;
          break;
        }
      }

      // If all slots are full, for example 10 of 10, the loop ends and the item is not kept.
      if (stored) {
        return;
      }
    }
  }
}
