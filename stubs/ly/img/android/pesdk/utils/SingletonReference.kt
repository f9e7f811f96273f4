/*
 * Stand-in for the photo editor SDK's singleton reference (not served, not in the tree): one instance made by
 * its creator at the first ask and handed out until it is dropped (let go by its release), then made again at the
 * next ask; one that its test finds stale is dropped at the ask.
 */
package ly.img.android.pesdk.utils

class SingletonReference<T> @JvmOverloads constructor(
    private val release: ((T) -> Unit)? = null,
    private val test: ((T) -> Boolean)? = null,
    private val creator: () -> T
) {
    private var instance: T? = null
    private var made = false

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
