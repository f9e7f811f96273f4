/*
 * Compares Media elements by sort, lowest first; a non-Media element makes compare throw
 * ClassCastException.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories

import com.symero.planyourgramScheduler.data.model.media.Media

class ContainerRepositoryRemoveMediaComparator<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int = compareValues((p0 as Media).sort, (p1 as Media).sort)
}
