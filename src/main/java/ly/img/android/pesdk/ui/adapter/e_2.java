package ly.img.android.pesdk.ui.adapter;

import android.os.Message;

import java.lang.ref.WeakReference;

import ly.img.android.pesdk.utils.TimeoutTimer;

// held back until screens/tagging/location/LocationsTask (the merged runnable) and pesdk/utils' timer z0_2 are in the build
// import com.symero.planyourgramScheduler.screens.tagging.location.LocationsTask;
// import ly.img.android.pesdk.utils.z0_2;

// b selects the job: 0 loads async item data for f_2, 1 and 2 wait for the deadline of TimeoutTimer or z0_2.
public final class e_2 extends Thread implements Runnable {
    public int b;
    public final Object c;

    public e_2(TimeoutTimer timer) {
        this(timer, 1);
    }

    public e_2(Object object, int mode) {
        this.b = mode;
        this.c = object;
    }

    /* held back until pesdk/utils' timer z0_2 is in the build
    public e_2(z0_2 dispatcher) {
        this(dispatcher, 2);
    }
    */

    public e_2(f_2 loader) {
        this(loader, 0);
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                // Low priority keeps the async data loading from competing with the UI thread.
                Thread.currentThread().setPriority(Thread.MIN_PRIORITY);

                while (true) {
                    f_2 loader = ((f_2) c);
                    h_2 viewHolder = null;

                    if (loader.h.isEmpty() || Thread.interrupted()) {
                        break;
                    }
                    if (isInterrupted()) {
                        break;
                    }
                    // The generation is read before the work starts; a result is sent only if the
                    // generation has not changed meanwhile.
                    int generation = loader.d.get();
                    Integer index = (Integer) loader.h.poll();
                    WeakReference ref = null;
                    if (index != null) {
                        ref = (WeakReference) loader.b.get(index);
                    }

                    if (ref != null) {
                        viewHolder = ((h_2) ref.get());
                    }

                    if (viewHolder != null) {
                        // This call runs on the worker thread, so createAsyncData must not touch
                        // views.
                        Object data = viewHolder.d(viewHolder.d).createAsyncData(viewHolder.d);
                        int token = generation;
                        if (token == loader.d.get()) {
                            Message message = Message.obtain();
                            message.arg1 = index;
                            message.arg2 = token;
                            message.obj = data;
                            loader.g.sendMessage(message);
                        }
                    } else if (index != null) {
                        // Drops entries whose holder has been garbage collected.
                        loader.b.remove(index);
                    }
                }

                // The short pause makes it more likely that items queued during shutdown are found
                // by the restart check in a().
                try {
                    Thread.sleep(1L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                f_2 owner = (f_2) c;
                // Clearing f before calling a() allows a new worker to start if more work was
                // queued after the loop ended.
                owner.f = null;
                owner.a();
                break;
            case 1:
                super.run();

                while (true) {
                    long s = System.currentTimeMillis();
                    TimeoutTimer timer = (TimeoutTimer) c;
                    // Sleeps until the deadline and checks again, because the deadline may change
                    // and a sleep may end early.
                    long diff = timer.runnableTime - s;
                    if (diff < 1L) {
                        TimeoutTimer go = (TimeoutTimer) c;
                        synchronized (go) {
                            go.mainHandler.post(() -> TimeoutTimer.onDeadline(go));
                        }
                        return;
                    }

                    try {
                        Thread.sleep(diff);
                    } catch (InterruptedException ignored) {
                    }
                }
            /* held back until screens/tagging/location/LocationsTask (the merged runnable) and pesdk/utils' timer z0_2 are in the build
            default:
                super.run();

                while (true) {
                    long s = System.currentTimeMillis();
                    z0_2 dispatcher = (z0_2) c;
                    long timeLeft = dispatcher.b - s;

                    if (timeLeft < 1L) {
                        z0_2 barrier = (z0_2) c;
                        synchronized (barrier) {
                            barrier.d.post(new LocationsTask(barrier, 23));
                        }
                        break;
                    }

                    try {
                        Thread.sleep(timeLeft);
                    } catch (InterruptedException ignored) {
                    }
                }
            */
        }
    }
}
