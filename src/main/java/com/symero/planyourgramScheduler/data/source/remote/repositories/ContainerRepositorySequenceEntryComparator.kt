/*
 * Orders map entries by ascending Int value; null values sort first, and a non-Int value throws
 * ClassCastException.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories

class ContainerRepositorySequenceEntryComparator<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int = compareValues((p0 as Map.Entry<*, *>).value as Int?, (p1 as Map.Entry<*, *>).value as Int?)
}
