/*
 * Calls LinkItem again for one captured index, item and callback, ignoring the composer flag p2.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links.PromptLinkItem

internal class LinkItemRecomposeLambda(
    private val index: Int,
    private val item: PromptLinkItem,
    private val onLink: (Int) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Bit 0 is forced on before w_2.y: changed 6 becomes 7, and 7 stays 7.
        LinkItem(
            index,
            item,
            onLink,
            p1,
            w_2.y(changed or 1)
        )
    }
}
