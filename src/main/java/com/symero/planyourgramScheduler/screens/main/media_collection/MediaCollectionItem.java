/*
 * Declares no members; it serves only as a common type for its implementers.
 */
package com.symero.planyourgramScheduler.screens.main.media_collection;

public interface MediaCollectionItem {
}
