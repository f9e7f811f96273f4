/*
 * Draws one row of the lazy link list: it folds the row scope and index into its own flag word,
 * may return early, then calls LinkItem for items[index], with 24f before the first row, 8f before
 * later rows and 16f after the last.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links.components

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.m1_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.l_2
import com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links.PromptLinkItem

class LinkItemSlot(
    private val items : List<PromptLinkItem>,
    private val onLink: (Int) -> Unit,
    private val dirty: Int,
    private val linkItems : List<PromptLinkItem>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int,
    ){
        var p4Print = p4
          val index: Int = p2
        // Adds 4 or 2 only when p4 has no 0xE bits; p4 = 0 with f false gives 2.
        if ((p4 and 0xE) == 0) { p4Print = p4 or if ((p3 as ComposerImpl).f(p1)) 4 else 2 }
        // Same for the 0x70 bits with 0x20 or 0x10, so 2 becomes 0x12.
        if ((p4 and 0x70) == 0) { p4Print = p4Print or if ((p3 as ComposerImpl).d(index)) 0x20 else 0x10 }

        // p4 = 0x80 with both checks false yields 0x92 and may return; p4 = 0 yields 0x12 and
        // never does.
        if ((p4Print and 0x2DB) == 0x92 && (p3 as ComposerImpl).z()) {
            p3.P()
            return
        }
        val item = items[index]
        val itemFlags = (p4Print and 0x70) or (p4Print and 0xE)
        if (
            index == 0
        ){
            (p3 as ComposerImpl).V(
                66583646,
            )
            b_2.d(m1_2.g(l_2.b, 24f), p3)
            p3.r(false)
        }else{
            (p3 as ComposerImpl).V(
                66583725,
            )
            b_2.d(m1_2.g(l_2.b, 8f), p3)
            p3.r(false)
        }
        // Moves the index bits into 0xE and drops the scope bits: 0x12 becomes 2.
        val shiftedFlags = itemFlags shr 3
        LinkItem(
            index,
            item,
            onLink,
            p3,
            (shiftedFlags and 0x70) or (shiftedFlags and 0xE) or (dirty and 0x380),
        )
        if (index == linkItems.lastIndex) {
            b_2.d(m1_2.g(l_2.b, 16f), p3,)
        }
    }
}
