/*
 * Filters a private copy of the entries, so clearing the adapter when results are published does
 * not change that copy. A null or empty constraint gives back every entry.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates

import android.widget.ArrayAdapter
import android.widget.Filter

/** Narrows [adapter] to the entries of [all] that hold the typed text, in any case. */
class ListFilter(private val adapter: ArrayAdapter<String>, private val all: List<String>) : Filter() {
    private val items = ArrayList(all)

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val found = if (constraint.isNullOrEmpty()) items else items.filter { it.contains(constraint, ignoreCase = true) }
        return FilterResults().apply { values = found; count = found.size }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapter.clear()
        @Suppress("UNCHECKED_CAST")
        adapter.addAll((results?.values as List<String>?).orEmpty())
        adapter.notifyDataSetChanged()
    }
}
