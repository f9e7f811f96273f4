package model

/** One row of the Pinterest board list. */
data class PinterestBoardItem(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val isPrivate: Boolean,
    @JvmField val isSelected: Boolean,
    @JvmField val coverUrl: String? = null,
)
