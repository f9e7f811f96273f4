/*
 * Orders Media elements by ascending sort value; a non-Media element makes the cast throw
 * ClassCastException.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories

import com.symero.planyourgramScheduler.data.model.media.Media

class ContainerRepositoryRecreateMediaComparator1<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int = compareValues((p0 as Media).sort, (p1 as Media).sort)
}
