package payload

import com.symero.planyourgramScheduler.screens.schedule.create_page.metadata_retriever.model.MediaMetaDataError
import draft.media.DraftMedia

/** The composer's media list rebinds only the part that changed: the picture, */
data class MediaPayload(@JvmField val media: DraftMedia)

/** the converting overlay, */
data class OverlayPayload(@JvmField val visible: Boolean)

/** the add tile's title, */
data class PlusPayload(@JvmField val titleRes: Int?)

/** the revert-effects label */
data class RevertEffectsPayload(@JvmField val visible: Boolean)

/** or the error mark. */
data class ThumbnailPayload(@JvmField val error: MediaMetaDataError?)
