package adapterutils

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateRegistry
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegatingDiffCallback
import com.symero.planyourgramScheduler.utils.rv.delegate.RecyclerDelegationAdapter

/**
 * Diffs against copies of the old and new lists, with the diff callbacks the registry keys by item
 * class, so later changes to either list do not affect the computed diff.
 */
fun updateListWithDiff(
    adapter: RecyclerDelegationAdapter,
    newItems: List<DelegateItem>,
    builder: DelegateRegistry,
    updatesDispatched: (() -> Unit)?
) = adapter.setItemsWithDiff(
    newItems,
    DelegatingDiffCallback(ArrayList(adapter.items), ArrayList(newItems), HashMap(builder.delegates)),
    updatesDispatched
)
