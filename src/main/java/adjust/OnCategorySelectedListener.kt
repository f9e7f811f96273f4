package adjust

/** Hears which adjustment of a caption was chosen, by its name (rewrite, no_emojis, shorten, longer). */
interface OnCategorySelectedListener {
    fun onCategorySelected(category: String)
}
