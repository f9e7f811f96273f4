/*
 * Holds a lazily created SharedPreferences named instabug_apm, obtained through ServiceLocator
 * from the context that CardSelectorMapper supplies; the value is null when there is no context.
 */
package com.instabug.apm.preferences

import android.content.SharedPreferences
import com.instabug.apm.di.CardSelectorMapper
import com.instabug.library.internal.servicelocator.ServiceLocator
import com.instabug.library.util.WeakLazy

object ApmPreferences {
    internal val sharedPreferences: WeakLazy<SharedPreferences?> = WeakLazy({
        CardSelectorMapper.getContext()?.let { context ->
            ServiceLocator.getSharedPreferences(context, "instabug_apm")
        }
    }, CardSelectorMapper::class.java)
}
