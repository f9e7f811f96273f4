package com.instabug.bganr

/**
 * A predicate that returns true when the string is blank.
 */
internal object BlankStringPredicate : (String) -> Boolean {
    override fun invoke(p0: String) = isBlankText(p0)

    /**
     * Returns whether the text is blank or not
     */
    fun isBlankText(p0: String) = p0.isBlank()
}
