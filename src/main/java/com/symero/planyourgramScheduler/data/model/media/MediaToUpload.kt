/*
 * Describes one media item waiting to be uploaded: its local file, its account and container,
 * upload flags, retry count and target URLs. Every field is mutable and has a default, so an
 * instance can start empty and be filled in step by step.
 */
package com.symero.planyourgramScheduler.data.model.media

import com.symero.planyourgramScheduler.data.model.ContainerType

data class MediaToUpload(
	var id: Long? = null,
	var localPath: String? = null,
	var orderNumber: Int? = null,
	var accountId: Int? = null,
	var isVideo: Boolean? = null,
	var isCarousel: Boolean? = null,
	var extension: String? = null,
	var timeStampCreatedAt: Long? = null,
	var timeStampUpdatedAt: Long? = null,
	var containerId: Int? = null,
	var isServerContainerId: Boolean? = false,
	var isUploading: Boolean? = false,
	var uploadUrl: String? = null,
	var containerType: ContainerType = ContainerType.POST,
	var isUpdate: Boolean? = false,
	var postMediaId: Int? = null,
	var retriesCount: Int = 0,
	var originFileName: String = "",
	var accountPlatform: String? = null,
	var isReelsPlanning: Boolean = false,
	var placeholderTargetId: String? = null,
	var collectionId: String? = null,
	var fromType: FromType? = null,
	var presignedUrl: String? = null,
	var publicUrl: String? = null,
) {
	/**
	 * True only when a placeholder target is set and reels planning is off; for example, a set
	 * placeholderTargetId with isReelsPlanning true still gives false.
	 */
	val shouldBePlaceholder get() = !isReelsPlanning && placeholderTargetId != null
}
