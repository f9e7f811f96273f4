/*
 * Stand-in for the renamed RxJava 2 (`io.talbelia`, not served under that name) composite disposable: a bag of
 * disposables (b) that disposes what it holds when it is disposed (c, whether it is), and what is added after.
 */
package io.talbelia.disposables;

import java.util.HashSet;

public final class CompositeDisposable implements d_2 {
    public volatile boolean c;
    public HashSet<d_2> b;

    public static void dispose(HashSet<d_2> disposables) {
        if (disposables == null) {
            return;
        }
        for (d_2 disposable : disposables) {
            disposable.dispose();
        }
    }

    /** Adds the disposable, false (and it is disposed) when the bag is disposed already. */
    public boolean b(d_2 disposable) {
        if (!c) {
            synchronized (this) {
                if (!c) {
                    if (b == null) {
                        b = new HashSet<>();
                    }
                    b.add(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    @Override
    public void dispose() {
        if (c) {
            return;
        }
        HashSet<d_2> held;
        synchronized (this) {
            if (c) {
                return;
            }
            c = true;
            held = b;
            b = null;
        }
        dispose(held);
    }

    @Override
    public boolean isDisposed() {
        return c;
    }
}
