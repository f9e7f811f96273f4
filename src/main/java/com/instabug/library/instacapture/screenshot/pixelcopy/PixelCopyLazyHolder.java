/*
 * Static holder of two kotlin Lazy values, each built from a provider singleton on first access.
 * Under LazyKt.lazy's default mode, each is computed once under synchronization.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * PixelCopyLazyHolder is responsible for lazy initializing common fields
 */
public abstract class PixelCopyLazyHolder {

    public static final Lazy handlerHolder;
    public static final Lazy executorHolder;

    static {
        handlerHolder = LazyKt.lazy(PixelCopyThreadProvider.instance);
        executorHolder = LazyKt.lazy(PixelCopyHandlerProvider.instance);
    }

}
