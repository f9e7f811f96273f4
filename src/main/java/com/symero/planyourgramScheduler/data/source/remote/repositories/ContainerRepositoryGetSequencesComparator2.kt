/*
 * Orders elements by ascending MediaContainer position; any element of another type makes the cast
 * throw ClassCastException.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories

import com.symero.planyourgramScheduler.data.model.media.MediaContainer

class ContainerRepositoryGetSequencesComparator2<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int = compareValues((p0 as MediaContainer).position, (p1 as MediaContainer).position)
}
