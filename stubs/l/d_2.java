/*
 * Stand-in for the photo editor SDK's R8-merged inflate worker (in no file, not served): requests put on its
 * queue are inflated in order with their inflater's LayoutInflater, each on the main looper's next turn (views
 * are made on the main thread), and their callbacks told; a spent request goes back to the pool.
 */
package l;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Pools;

import java.util.concurrent.LinkedBlockingQueue;

public final class d_2 implements Runnable {
    private final Handler main = new Handler(Looper.getMainLooper());

    public final LinkedBlockingQueue<c_2> b = new LinkedBlockingQueue<c_2>() {
        @Override
        public void put(c_2 request) throws InterruptedException {
            super.put(request);
            main.post(d_2.this);
        }
    };

    public final Pools.SynchronizedPool<c_2> c = new Pools.SynchronizedPool<>(10);

    @Override
    public void run() {
        c_2 request = b.poll();
        if (request == null) {
            return;
        }
        request.d = request.a.a.inflate(request.c, request.b, false);
        request.e.onInflateFinished(request.d, request.c, request.b);
        request.a = null;
        request.b = null;
        request.c = 0;
        request.d = null;
        request.e = null;
        c.release(request);
    }
}
