/*
 * Turns a key function over index and item into the per-index key lookup the lazy list uses; an
 * index outside items throws.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links.components

import com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links.PromptLinkItem

class ItemKeyAt(
    private val key: (Int, PromptLinkItem) -> Any,
    private val items: List<PromptLinkItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(index, items[index])
}
