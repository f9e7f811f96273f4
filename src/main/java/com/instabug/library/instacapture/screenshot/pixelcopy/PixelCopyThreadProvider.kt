/*
 * Creates a HandlerThread named "PixelCopy" and starts it before returning it, so getLooper()
 * yields its looper instead of null.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy

import android.os.HandlerThread

private class PixelCopyThreadProvider : () -> HandlerThread {
    companion object {
        @JvmField
        val instance = PixelCopyThreadProvider()
    }

    override fun invoke(): HandlerThread {
        return HandlerThread("PixelCopy").apply { start() }
    }
}
