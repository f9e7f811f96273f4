/*
 * Stand-in for the photo editor SDK's singleton reference (not served, not in the tree): one instance made by
 * its creator at the first ask and handed out until it is dropped, then made again at the next ask.
 */
package ly.img.android.pesdk.utils

class SingletonReference<T>(private val creator: () -> T) {
    private var instance: T? = null
    private var made = false

    val value: T
        @Synchronized get() {
            if (!made) {
                instance = creator()
                made = true
            }
            @Suppress("UNCHECKED_CAST")
            return instance as T
        }

    @Synchronized
    fun forceDestroy() {
        instance = null
        made = false
    }
}
