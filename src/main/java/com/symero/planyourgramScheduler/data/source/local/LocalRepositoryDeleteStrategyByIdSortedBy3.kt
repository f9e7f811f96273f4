/*
 * Orders StrategyGrid values ascending by sort, with compareValues placing a null before any
 * non-null value.
 */
package com.symero.planyourgramScheduler.data.source.local

import com.symero.planyourgramScheduler.data.model.strategies.StrategyGrid

import java.util.Comparator

class LocalRepositoryDeleteStrategyByIdSortedBy3 : Comparator<StrategyGrid> {
    override fun compare(a: StrategyGrid, b: StrategyGrid) = compareValues(a.sort, b.sort)
}
