/*
 * Event bus built with BaseEventBus(10, 0) and exposed as a singleton that the synchronized getter
 * creates on first access.
 */
package com.instabug.library.core

import events.BaseEventBus

class CoreThreadPool : BaseEventBus(10, 0) {

    companion object {
        @JvmField
        var fallbackInstance: CoreThreadPool? = null

        @get:Synchronized
        var instance: CoreThreadPool? = null
            get() {
                if (field == null) field = CoreThreadPool()
                return field
            }
    }
}
