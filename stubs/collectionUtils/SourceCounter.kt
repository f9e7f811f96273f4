/*
 * Stand-in for the counter the photo editor SDK's image views number their load threads by (not served, not in
 * the tree): the last number given.
 */
package collectionUtils

object SourceCounter {
    @JvmStatic
    var count: Int = 0
}
