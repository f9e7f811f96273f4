/*
 * Stand-in for the photo editor SDK's reusable buffer holder's read-or-fill (not served, in no file): the block
 * runs on the holder, reading its buffer and setting a new one when there is none.
 */
package ly.img.android.pesdk.utils

inline fun <T, R> BufferCursor<T>.getOrSet(block: BufferCursor<T>.() -> R): R = block()
