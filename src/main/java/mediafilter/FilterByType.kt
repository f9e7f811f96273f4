package mediafilter

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.screens.models.Photo

/** The photos of one container type; no list reads as none. */
fun List<Photo>?.filterByType(containerType: ContainerType): List<Photo> =
    this?.filter { it.containerType == containerType } ?: emptyList()

/** Photos in the order of their scheduled time, those without one last. */
val scheduledOrder: Comparator<Photo> = compareBy(nullsLast()) { it.scheduledFor }
