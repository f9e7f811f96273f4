package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections

/** The named copy that the collection row's Kotlin files call on the Java state (a data class's copy). */
fun CollectionMoveViewState.copy(
    startPosition: Int = this.startPosition,
    newPosition: Int = this.newPosition,
    collectionId: String? = this.collectionId,
    containers: List<*>? = this.containers,
    isExpanded: Boolean = this.isExpanded,
): CollectionMoveViewState = CollectionMoveViewState(startPosition, newPosition, collectionId, containers, isExpanded)
