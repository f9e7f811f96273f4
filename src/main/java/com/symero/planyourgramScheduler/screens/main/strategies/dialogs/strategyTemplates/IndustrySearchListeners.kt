/*
 * Both listeners end in one private helper that filters the dialog's industries by a
 * case-insensitive match on the label, then closes the dropdown and the keyboard. A picked
 * suggestion and a keyboard search differ only in where the query comes from. All three share one
 * Ref holder for the list's scroll position.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.symero.planyourgramScheduler.core.ktx.widget.hideKeyboard
import com.symero.planyourgramScheduler.data.model.themes.Industry
import com.symero.planyourgramScheduler.widgets.ClearableAutocompleteTextView
import kotlin.jvm.internal.Ref

/** Shows only the industries whose label holds [query]; the list's position is kept for the search's clear. */
private fun StrategyTemplatesDialog.showSearch(query: String, field: ClearableAutocompleteTextView, list: List<Industry>, rvPosition: Ref.ObjectRef<Int?>) {
    // Only the first search stores a position, because later searches would otherwise replace it
    // with a row of the already filtered list.
    if (rvPosition.element == null) {
        rvPosition.element = (binding.suggestionsList.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition()
    }
    // For example, "tech" matches "FinTech"; an empty query matches every industry, since every
    // string contains "".
    industryAdapter.setIndustries(list.filter { it.industry.contains(query, ignoreCase = true) })
    field.dismissDropDown()
    field.hideKeyboard()
}

/** A suggestion picked in the search box shows that industry. */
class IndustrySelectionListener(
    private val dialog: StrategyTemplatesDialog,
    private val dropdownAdapter: DropdownAdapter,
    private val field: ClearableAutocompleteTextView,
    private val list: List<Industry>,
    private val rvPosition: Ref.ObjectRef<Int?>,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // If the adapter gives no item for that position, the click does nothing.
        dialog.showSearch(dropdownAdapter.getItem(position) ?: return, field, list, rvPosition)
    }
}

/** The keyboard's search shows the industries that hold the typed text. */
class IndustryEditorActionListener(
    private val dialog: StrategyTemplatesDialog,
    private val dropdownAdapter: DropdownAdapter,
    private val field: ClearableAutocompleteTextView,
    private val list: List<Industry>,
    private val rvPosition: Ref.ObjectRef<Int?>,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false for any other action leaves that action to the field's default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        dialog.showSearch(field.text.toString(), field, list, rvPosition)
        return true
    }
}
