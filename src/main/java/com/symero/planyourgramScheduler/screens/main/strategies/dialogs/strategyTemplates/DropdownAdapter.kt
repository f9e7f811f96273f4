/*
 * Supplies dropdown rows that show strings in the list_item_dropdown layout, and hands out one
 * filter object that is built at construction.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.symero.planyourgramScheduler.R

class DropdownAdapter (context: Context, list : ArrayList<String>):
    ArrayAdapter<String>(context, R.layout.list_item_dropdown, list) {

    /**
     * A copy made at construction, so later changes to the list the adapter displays do not alter
     * it.
     */
    val items: List<String> = ArrayList(list)

    private val filter = ListFilter(this, list)
    /**
     * Returns the same filter instance on every call.
     */
    override fun getFilter(): Filter {
        return filter
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val listItem = getItem(position)
        val result = convertView ?: LayoutInflater.from(context).inflate(
            R.layout.list_item_dropdown, parent, false)

        val textView = result.findViewById<TextView>(R.id.text_view_name)
        // The safe call leaves the row's text unset if the layout has no view with that id.
        textView?.text = listItem

        return result
    }
}
