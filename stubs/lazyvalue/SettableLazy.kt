/*
 * Stand-in for the photo editor SDK's settable lazy value (not served, not in the tree): made by its
 * initializer on first read unless it was set before.
 */
package lazyvalue

class SettableLazy<T>(private val initializer: () -> T) {
    private var initialized = false
    private var current: T? = null

    val isInitialized: Boolean @Synchronized get() = initialized

    @Suppress("UNCHECKED_CAST")
    var value: T
        @Synchronized get() {
            if (!initialized) {
                current = initializer()
                initialized = true
            }
            return current as T
        }
        @Synchronized set(value) {
            current = value
            initialized = true
        }
}

fun <T> settableLazy(initializer: () -> T): SettableLazy<T> = SettableLazy(initializer)
