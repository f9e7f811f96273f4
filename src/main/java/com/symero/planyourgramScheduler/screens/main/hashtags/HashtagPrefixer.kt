/*
 * Prefixes a tag name with '#'. The copy action in the create/edit screen passes it to
 * joinToString as the transform.
 */
package com.symero.planyourgramScheduler.screens.main.hashtags

internal object HashtagPrefixer : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence = "#$it"
}
