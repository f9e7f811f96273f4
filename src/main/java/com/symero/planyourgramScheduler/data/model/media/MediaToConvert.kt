package com.symero.planyourgramScheduler.data.model.media

// Id of a media item together with the id of its container
data class MediaToConvert(
    val id: Int,
    val containerId: Int)
