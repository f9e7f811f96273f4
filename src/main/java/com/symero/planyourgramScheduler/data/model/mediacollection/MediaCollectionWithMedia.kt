/*
 * Bundles one MediaCollection with a separate list of MediaContainerWithMedia, apart from the
 * collection's own containers field.
 */
package com.symero.planyourgramScheduler.data.model.mediacollection

import com.symero.planyourgramScheduler.data.model.media.MediaContainerWithMedia

data class MediaCollectionWithMedia(
    val mediaCollection: MediaCollection,

    val mediaContainers: List<MediaContainerWithMedia>,
)
