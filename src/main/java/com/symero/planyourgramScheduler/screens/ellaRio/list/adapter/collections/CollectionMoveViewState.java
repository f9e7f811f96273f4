/*
 * Immutable value recording one move of a container: where it started, where it goes, which
 * collection it belongs to, that collection's containers and whether the collection is expanded.
 * It follows the Kotlin data-class shape: field-by-field equals and hashCode, a labelled toString,
 * and copy$default, which builds a changed copy.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionMoveViewState {
    public final String collectionId;
    public final List containers;
    public final boolean isExpanded;
    public final int newPosition;
    public final int startPosition;

    public CollectionMoveViewState(int startPosition, int newPosition, String collectionId, List containers, boolean isExpanded) {
        this.startPosition = startPosition;
        this.newPosition = newPosition;
        this.collectionId = collectionId;
        this.containers = containers;
        this.isExpanded = isExpanded;
    }

    /**
     * Each bit of mask marks a parameter to take from the source object instead of from the
     * argument: 1 startPosition, 2 newPosition, 4 collectionId, 8 containers, 16 isExpanded. For
     * example, mask 3 keeps both positions from the source and uses the passed id, containers and
     * flag.
     */
    public static CollectionMoveViewState copy$default(CollectionMoveViewState collectionMoveViewState, int startPosition, int newPosition, String collectionId, List containers, boolean isExpanded, int mask) {
        if ((mask & 1) != 0) {
            startPosition = collectionMoveViewState.startPosition;
        }
        int resolvedStartPosition = startPosition;
        if ((mask & 2) != 0) {
            newPosition = collectionMoveViewState.newPosition;
        }
        int resolvedNewPosition = newPosition;
        if ((mask & 4) != 0) {
            collectionId = collectionMoveViewState.collectionId;
        }
        String resolvedCollectionId = collectionId;
        if ((mask & 8) != 0) {
            containers = collectionMoveViewState.containers;
        }
        List resolvedContainers = containers;
        if ((mask & 16) != 0) {
            isExpanded = collectionMoveViewState.isExpanded;
        }
        return new CollectionMoveViewState(resolvedStartPosition, resolvedNewPosition, resolvedCollectionId, resolvedContainers, isExpanded);
    }

    /**
     * Combines the fields in declaration order with multiplier 31. collectionId and containers
     * must be non-null here, because hashCode is called on them directly.
     */
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.startPosition) * 31;
        int result = (hashCode + Integer.hashCode(this.newPosition)) * 31;
        result = (result + this.collectionId.hashCode()) * 31;
        result = (result + this.containers.hashCode()) * 31;
        // The boolean adds 1 when true and 0 when false.
        return result + (this.isExpanded ? 1 : 0);
    }

    public final String toString() {
        // The text is labelled "ViewState" with longer names for the two positions, so it does not
        // match the class and field names.
        StringBuilder sb = new StringBuilder("ViewState(startPositionOfMovedContainer=");
        sb.append(this.startPosition);
        sb.append(", newPositionForMovedContainer=");
        sb.append(this.newPosition);
        sb.append(", collectionId=");
        sb.append(this.collectionId);
        sb.append(", containers=");
        sb.append(this.containers);
        sb.append(", isExpanded=");
        sb.append(this.isExpanded);
        sb.append(')');
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollectionMoveViewState)) {
            return false;
        }
        CollectionMoveViewState other = (CollectionMoveViewState) obj;
        // All five fields must match; the id and containers are compared null-safely with equals.
        if (this.startPosition != other.startPosition || this.newPosition != other.newPosition || !Intrinsics.areEqual(this.collectionId, other.collectionId) || !Intrinsics.areEqual(this.containers, other.containers) || this.isExpanded != other.isExpanded) {
            return false;
        }
        return true;
    }
}
