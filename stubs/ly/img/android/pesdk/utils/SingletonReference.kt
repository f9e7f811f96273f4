/*
 * Stand-in for the photo editor SDK's singleton reference (not served, not in the tree): one instance made by
 * its creator at the first ask and handed out until it is dropped (let go by its release), then made again at the
 * next ask; one that its test finds stale is dropped at the ask. A shared one is counted: each acquire is
 * matched by a destroy, and the last destroy drops it (its clean called).
 */
package ly.img.android.pesdk.utils

class SingletonReference<T> @JvmOverloads constructor(
    private val release: ((T) -> Unit)? = null,
    private val test: ((T) -> Boolean)? = null,
    private val creator: () -> T
) {
    private var instance: T? = null
    private var made = false
    private var users = 0

    constructor(constructor: () -> T, clean: (T) -> Unit) : this(clean, null, constructor)

    @Synchronized
    fun acquire() {
        users++
    }

    @Synchronized
    fun destroy() {
        if (users > 0 && --users == 0) {
            forceDestroy()
        }
    }

    val value: T
        @Synchronized get() {
            @Suppress("UNCHECKED_CAST")
            if (made && test?.invoke(instance as T) == true) {
                forceDestroy()
            }
            if (!made) {
                instance = creator()
                made = true
            }
            @Suppress("UNCHECKED_CAST")
            return instance as T
        }

    @Synchronized
    fun forceDestroy() {
        if (made) {
            @Suppress("UNCHECKED_CAST")
            release?.invoke(instance as T)
        }
        instance = null
        made = false
    }
}
