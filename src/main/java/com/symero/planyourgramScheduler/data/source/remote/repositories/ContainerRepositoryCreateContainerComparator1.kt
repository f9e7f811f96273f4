/*
 * Sorts elements by ascending MediaContainer position; an element that is not a MediaContainer
 * makes compare throw ClassCastException.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories

import com.symero.planyourgramScheduler.data.model.media.MediaContainer

class ContainerRepositoryCreateContainerComparator1<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int = compareValues((p0 as MediaContainer).position, (p1 as MediaContainer).position)
}
