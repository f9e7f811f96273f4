/*
 * Gives every lazy row a null content type, indexing items first so an out-of-range index throws.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links.components

import com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links.PromptLinkItem

class ItemTypeAt(
    private val items: List<PromptLinkItem>,
) : (Int) -> Any? {
    // all items share the default content type
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
