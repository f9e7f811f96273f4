/*
 * Returns a new, empty HashMap with untyped keys and values on each call.
 */
package com.instabug.library.sessionV3.di

internal object SessionMapProvider : () -> HashMap<Any, Any> {
    override fun invoke(): HashMap<Any, Any> {
        return HashMap()
    }
}
