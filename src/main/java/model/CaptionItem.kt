package model

/**
 * A social starter as its list shows it: the CMS id, whether the plan lets it be used (a locked one
 * is shown blurred), whether it is the one picked, and its text.
 */
data class CaptionItem(
    val id: String,
    val isFree: Boolean,
    val isSelected: Boolean,
    val content: String,
)
