package com.instabug.bganr

/**
 * Adds the info timestamp (if available) to the [collected] list.
 */
internal class NumericResultCollector(private val collected: MutableList<Long>) : (Migratable) -> Unit {
    override fun invoke(it: Migratable) = collectNumber(it)

    /**
     * Adds the non null timestamp to the given list.
     */
    fun collectNumber(it: Migratable) {
        // Results without a timestamp add nothing; duplicates are kept.
        it.getInfoTimeStamp()?.let(collected::add)
    }
}
