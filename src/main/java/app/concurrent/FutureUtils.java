package app.concurrent;

import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Futures already done.
 */
public final class FutureUtils {
    private FutureUtils() {
    }

    /**
     * A future already completed with the value.
     */
    public static <V> ListenableFuture<V> immediateFuture(V value) {
        return Futures.immediateFuture(value);
    }
}
