/*
 * Sorts by ascending MediaContainer position; null elements give a null position, which
 * compareValues orders before all others.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories

import com.symero.planyourgramScheduler.data.model.media.MediaContainer

class ContainerRepositoryGridComparator<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int = compareValues((p0 as MediaContainer?)?.position, (p1 as MediaContainer?)?.position)
}
