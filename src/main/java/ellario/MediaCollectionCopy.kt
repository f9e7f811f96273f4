package ellario

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem

/** The named copy that the media source's Kotlin files call on the Java collection (a data class's copy). */
fun MediaCollection.copy(
    containers: List<DelegateItem> = this.containers,
    isExpanded: Boolean = this.isExpanded,
): MediaCollection = MediaCollection(id, title, type, totalMedia, containers, isEditMode, isExpanded, canRearrange, enabled)
