/*
 * Click handler for one row: passes the item's linkRes to onLink, which OnLinkClickedFunction
 * resolves as a string resource.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links.components

import com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links.PromptLinkItem

internal class LinkItemClickAction(
    private val onLink: (Int) -> Unit,
    private val item: PromptLinkItem,
    ) : () -> Unit {
    override fun invoke() {
        onLink(item.linkRes)
    }
}
