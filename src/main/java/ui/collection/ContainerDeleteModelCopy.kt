package ui.collection

/** The named copy that the media source's Kotlin files call on the Java tile (a data class's copy): all but the selection kept. */
fun ContainerDeleteModel.copy(isSelected: Boolean = this.isSelected): ContainerDeleteModel =
    ContainerDeleteModel.copy(this, isSelected, isEnabled, 16367)
