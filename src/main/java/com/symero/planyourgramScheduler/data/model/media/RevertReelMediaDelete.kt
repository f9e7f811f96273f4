package com.symero.planyourgramScheduler.data.model.media

/** Answer of a reel media upload or revert; callers read only the envelope's success flag. */
class RevertReelMediaDelete
