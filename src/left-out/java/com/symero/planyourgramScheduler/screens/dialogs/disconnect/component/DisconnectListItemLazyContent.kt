/*
 * Fills a lazy list with one row per disconnect item. It hands LazyListScope.items a count, a key
 * function built from DisconnectListItemKeySelector, a content type function and an
 * ItemsContentFunction that draws each row. All three read the same captured list by index, so
 * keys, types and content stay consistent for a given list.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect.component

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.DisconnectAction
import disconnect.DisconnectItem
import kotlin.jvm.internal.Lambda

private class DisconnectListItemLazyContent(
    private val list: List<DisconnectItem>,
    private val modifier: Modifier,
    private val handleEvent: (DisconnectAction) -> Unit,
    private val dirty: Int
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // The same list is passed twice to ItemsContentFunction, once as items for the row lookup
        // and once as list for the last-row check, so both refer to one instance.
        val items = list
        // count is the list size, so every index the lazy list passes to the key, type and content
        // functions is in range; an empty list adds no rows. The row content is wrapped with
        // composableLambdaInstance so each row is composed with its own composer and flags.
        lazyColumn.items(
            count = items.size,
            key = ItemsKeyFunction(DisconnectListItemKeySelector, items),
            contentType = ItemsTypeFunction(items),
            itemContent = composableLambdaInstance(
                key = -1091073711,
                tracked = true,
                block = ItemsContentFunction(
                    items,
                    modifier,
                    handleEvent,
                    dirty,
                    list
                )
            ),
        )
    }
}
