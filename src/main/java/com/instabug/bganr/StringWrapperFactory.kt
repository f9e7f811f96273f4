package com.instabug.bganr

/**
 * Converts a string into a [ThreadBlock].
 */
internal object StringWrapperFactory : (String) -> ThreadBlock {
    override fun invoke(p0: String) = wrap(p0)

    /**
     * Wraps the input string inside a [ThreadBlock]
     */
    fun wrap(p0: String) = ThreadBlock(p0)
}
