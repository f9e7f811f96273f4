/*
 * Coordinates background loading of async item data. Positions are queued in h, and a() starts one
 * e_2 worker thread, kept in f, when the queue has work. The worker posts each result to handler g
 * on the main looper. handleMessage drops a result unless its arg2 token equals the current
 * generation d, then maps arg1 through c to a key in the adapter's holders and binds the data
 * through that holder's k_2.
 */
package ly.img.android.pesdk.ui.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.lang.ref.Reference;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public final class f_2 implements Handler.Callback {
    public final ReentrantLock e = new ReentrantLock(true);
    public final Handler g = new Handler(Looper.getMainLooper(), this);
    /**
     * Generation counter starting at Integer.MIN_VALUE. The worker tags each message with the
     * value it read before loading, so a result from an older generation is ignored.
     */
    public final AtomicInteger d = new AtomicInteger(Integer.MIN_VALUE);
    public final ConcurrentLinkedQueue h = new ConcurrentLinkedQueue<>();
    public final SparseArray b = new SparseArray<>();
    public final SparseIntArray c = new SparseIntArray();
    public final ItemListAdapter i;
    public e_2 f;
    public int j;

    public f_2(ItemListAdapter linearListAdapter) {
        f = null;
        j = 0;
        i = linearListAdapter;
    }

    public final synchronized void a() {
        ReentrantLock lock = this.e;
        lock.lock();
        boolean queueEmpty = h.isEmpty();
        // A worker starts only if none is running and the queue is non-empty. When the worker
        // exits it clears f and calls a() again, so items queued in the meantime still get a
        // worker.
        if (f == null && !queueEmpty) {
            lock.unlock();
            f = new e_2(this);
            e_2 thread = f;
            thread.start();
        }
        else {
            lock.unlock();
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.arg2 == d.get()) {
            Object data = msg.obj;
            // With no mapping in c, the holder key becomes Integer.MIN_VALUE.
            int cachedIndex = c.get(msg.arg1, Integer.MIN_VALUE);
            ItemListAdapter adapter = this.i;
            SparseArray holders = adapter.holders;
            Reference holderReference = (Reference) holders.get(cachedIndex);
            h_2 viewHolder = null;
            if (holderReference != null) {
                viewHolder = (h_2) holderReference.get();
            }
            // A holder whose weak reference was cleared is removed from the adapter's holders.
            if (viewHolder == null) {
                holders.remove(cachedIndex);
            }
            if (viewHolder != null) {
                if (data != null) {
                    DataSourceInterface item = viewHolder.d;
                    k_2 itemHolder = viewHolder.d(item);
                    item = viewHolder.d;
                    itemHolder.bindData(item, data);
                }
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
