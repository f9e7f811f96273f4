/*
 * Stand-in for the photo editor SDK's singleton reference (not served, not in the tree): one instance made by
 * its creator at the first ask and handed out until it is dropped (let go by its release), then made again at the
 * next ask; one that its test finds stale is dropped at the ask. A shared one is counted: each acquire is
 * matched by a destroy, and the last destroy drops it (its clean called). Its read lock, held while the instance
 * is used, keeps it from being dropped meanwhile.
 */
package ly.img.android.pesdk.utils

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.write

class SingletonReference<T> @JvmOverloads constructor(
    private val release: ((T) -> Unit)? = null,
    private val test: ((T) -> Boolean)? = null,
    private val creator: () -> T
) {
    @Volatile
    private var instance: T? = null
    @Volatile
    private var made = false
    private val lock = ReentrantReadWriteLock()

    val readLock: Lock get() = lock.readLock()

    /** The instance if one is made, else none. */
    val ifExists: T? get() = if (made) instance else null

    fun create() {
        value
    }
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
    fun forceDestroy() = lock.write {
        if (made) {
            @Suppress("UNCHECKED_CAST")
            release?.invoke(instance as T)
        }
        instance = null
        made = false
    }
}
