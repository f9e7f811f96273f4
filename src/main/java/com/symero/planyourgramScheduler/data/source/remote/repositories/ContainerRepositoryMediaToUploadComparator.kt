/*
 * Sorts elements by ascending MediaToUpload orderNumber; elements of any other type make compare
 * throw ClassCastException.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories

import com.symero.planyourgramScheduler.data.model.media.MediaToUpload

class ContainerRepositoryMediaToUploadComparator<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int = compareValues((p0 as MediaToUpload).orderNumber, (p1 as MediaToUpload).orderNumber)
}
