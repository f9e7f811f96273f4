/*
 * Registers the link rows with the lazy list scope in one r call: the count, a key per index from
 * LinkKeySelector, a content type per index, and LinkItemSlot as the row body wrapped by a with a
 * fixed key. All four read linkItems, so count, keys and rows stay in step.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.h_2
import androidx.compose.runtime.internal.a
import com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links.PromptLinkItem

internal class LinkItemsBuilder(
    private val linkItems : List<PromptLinkItem>,
    private val onLink: (Int) -> Unit,
    private val dirty: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(
        p1: LazyListScope,
    ){
        (p1 as h_2).
            r(
                // item count
                linkItems.size,
                // item key
                ItemKeyAt(LinkKeySelector, linkItems),
                // item content type
                ItemTypeAt(linkItems),
                // item content
                a(
                    -1091073711,
                    LinkItemSlot(linkItems,onLink, dirty, linkItems),
                    true,
                )
            )
    }
}
