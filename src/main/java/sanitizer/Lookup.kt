package sanitizer

/** One cleaning step of the APM's logged data: the entry given back, cleaned. */
interface Lookup<T> {
    fun sanitize(data: T): T
}
