package com.symero.planyourgramScheduler.data.model.media

/** Answer of a story media upload or revert; callers read only the envelope's success flag. */
class RevertStoryMediaDelete
