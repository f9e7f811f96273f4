package com.symero.planyourgramScheduler.data.model.media

/** Answer of media/metadata; callers read only the envelope's success flag. */
class MetadataResp
