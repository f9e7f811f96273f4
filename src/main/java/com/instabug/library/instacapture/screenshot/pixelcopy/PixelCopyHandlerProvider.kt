/*
 * Each call returns a new Handler on the looper of the HandlerThread held in
 * PixelCopyLazyHolder.handlerHolder, so posted work runs on that thread.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy

import android.os.Handler
import android.os.HandlerThread

private class PixelCopyHandlerProvider : () -> Handler {
    companion object {
        @JvmField
        val instance = PixelCopyHandlerProvider()
    }

    override fun invoke(): Handler {
        return Handler((PixelCopyLazyHolder.handlerHolder.value as HandlerThread).looper)
    }
}
