/*
 * Calls IgPersonalReconnectPromptLinksContent again with the modifier, items and callback it
 * captured; the incoming p2 is never read.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import androidx.compose.ui.Modifier
import com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links.PromptLinkItem

internal class IgPersonalReconnectPromptLinksContentLambda(
    private val modifier: Modifier,
    private val linkItems : List<PromptLinkItem>,
    private val onLink: (Int) -> Unit,
    private val changed: Int,

) : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ){
        // changed is OR-ed with 0x1 before w_2.y, so bit 0 is always set: 70 (0x46) becomes 71,
        // and 71 stays 71.
        IgPersonalReconnectPromptLinksContent(
            modifier,
            linkItems,
            onLink,
            p1,
            w_2.y(changed or 0x1)
        )
    }
}
