/*
 * Predicate that accepts an SdkEvent when the shared `regex` matches anywhere in the event's key
 * with one trailing space appended.
 */
package com.instabug.library.diagnostics.sdkEvents.cache

import com.instabug.library.util.extenstions.regex
import model.SdkEvent

internal class RegexMatchFilter : (SdkEvent) -> Boolean{
    companion object{
        @JvmField
        val instance = RegexMatchFilter()
    }

    override fun invoke(it: SdkEvent): Boolean {
        return regex.containsMatchIn("${it.key} ")
    }

}
