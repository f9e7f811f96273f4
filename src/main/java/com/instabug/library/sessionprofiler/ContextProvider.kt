package com.instabug.library.sessionprofiler

import android.content.Context
import com.instabug.library.InstabugContext

/**
 * Supplies the context held by InstabugContext, which may be null.
 */
internal object ContextProvider : () -> Context? {
    override fun invoke(): Context? =
        InstabugContext.getContext()
}
