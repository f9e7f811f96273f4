/*
 * Sorts elements by ascending ContainerSequence sort value; elements of another type make compare
 * throw ClassCastException.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories

import com.symero.planyourgramScheduler.data.model.media.ContainerSequence

class ContainerRepositorySequenceSortComparator<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int = compareValues((p0 as ContainerSequence).sort, (p1 as ContainerSequence).sort)
}
