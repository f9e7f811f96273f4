/*
 * Adapts a two-argument (index, item) key selector to the index-only key function a lazy list
 * expects, looking up the item in the captured list.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect.component

import disconnect.DisconnectItem
import kotlin.jvm.internal.Lambda

internal class ItemsKeyFunction(
    private val key: Function2<Int, DisconnectItem, Any>,
    private val items: List<DisconnectItem>
) : Lambda<Any>(1), Function1<Int, Any> {
    /**
     * Throws for an index outside items; the lazy list passes only indexes below the count it was
     * given.
     */
    override fun invoke(index: Int) = key.invoke(index, items[index])
}
