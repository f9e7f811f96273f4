/*
 * Keys each row by its item's linkRes alone, ignoring the index, so items sharing a linkRes share
 * a key.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links.components

import com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links.PromptLinkItem

internal object LinkKeySelector : (Int, PromptLinkItem) -> Any {
    override fun invoke(p1: Int, p2: PromptLinkItem): Any {
        return p2.linkRes
    }
}
