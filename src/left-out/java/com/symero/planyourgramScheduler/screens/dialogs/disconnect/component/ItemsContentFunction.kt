/*
 * Draws one row of the disconnect list. The lazy list calls it with the row's index and flags. It
 * works out whether the scope or index changed, and skips the row when nothing relevant changed
 * and Compose allows skipping. Otherwise it draws an 8 dp spacer followed by a brand or member
 * composable chosen by the item's type. The last row also gets a trailing spacer, so there is
 * space above every row and below the end.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.DisconnectAction
import disconnect.DisconnectBrandItem
import disconnect.DisconnectItem
import disconnect.DisconnectMemberItem
import kotlin.jvm.internal.Lambda

internal class ItemsContentFunction(
    private val items: List<DisconnectItem>,
    private val modifier: Modifier,
    private val handleEvent: (DisconnectAction) -> Unit,
    private val outerDirty: Int,
    private val list: List<DisconnectItem>
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // When bits 1–3 of changed are 0, the caller left the scope's state unknown, so it is
        // compared here: 0b0100 if it changed, 0b0010 if not. Example: changed = 0 with an
        // unchanged scope gives scopeDirty = 0b0010.
        val scopeDirty =
            if (changed and 0b1110 == 0) changed or (if (composer.changed(scope)) 0b0100 else 0b0010) else changed
        // Bits 4–6 do the same for index. Continuing the example with an index that changed:
        // 0b0010 or 0b00100000 gives dirty = 0b00100010.
        val dirty =
            if (changed and 0b01110000 == 0) scopeDirty or (if (composer.changed(index)) 0b00100000 else 0b00010000) else scopeDirty
        // Skip recomposition when neither scope nor index changed
        if (dirty and 0b1011011011 == 0b0010010010 && composer.skipping) {
            // Skipping leaves the row's earlier output in place, so the item lookup and spacers
            // are not redone.
            composer.skipToGroupEnd()
        } else {
            // index comes from the lazy list, which counts only up to the list size, so it is in
            // range for items.
            val item = items[index]
            Spacer(modifier.height(8.dp), composer)
            when (item) {
                is DisconnectBrandItem -> {
                    // Each branch opens a group with its own key, so when the item at an index
                    // changes between brand and member, the composer replaces the old content
                    // instead of reusing it.
                    composer.startReplaceableGroup(704669932)
                    // outerDirty shr 3 and 0b01110000 moves bits 7–9 of the outer flags into bits
                    // 4–6, so 0b1110000000 becomes 0b01110000, and passes them as the child's
                    // flags.
                    DisconnectBrandItemCompose(
                        item,
                        handleEvent,
                        composer,
                        outerDirty shr 3 and 0b01110000
                    )
                    composer.endReplaceableGroup()
                }

                is DisconnectMemberItem -> {
                    composer.startReplaceableGroup(704670153)
                    DisconnectMemberItemCompose(
                        item,
                        handleEvent,
                        composer,
                        outerDirty shr 3 and 0b01110000
                    )
                    composer.endReplaceableGroup()
                }

                else -> {
                    // Any other DisconnectItem gets an empty group, so such a row shows only the
                    // leading spacer.
                    composer.startReplaceableGroup(704670344)
                    composer.endReplaceableGroup()
                }
            }
            // list is the same instance DisconnectListItemLazyContent passes as items, so
            // lastIndex matches the lazy count; for a list of 3, only index 2 adds the bottom
            // spacer.
            if (index == list.lastIndex) {
                Spacer(modifier.height(8.dp), composer)
            }
        }
    }
}
