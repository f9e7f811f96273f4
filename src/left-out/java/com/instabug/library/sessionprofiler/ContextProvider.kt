package com.instabug.library.sessionprofiler

import android.content.Context
import com.instabug.library.ContextHolder

/**
 * Supplies the context held by ContextHolder, which may be null.
 */
internal object ContextProvider : () -> Context? {
    override fun invoke(): Context? =
        ContextHolder.getContext()
}
