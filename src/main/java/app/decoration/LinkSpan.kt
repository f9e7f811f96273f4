package app.decoration

import android.text.style.ClickableSpan
import android.view.View
import app.divider.CreateNewIndustryViewHolder
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.industries.BrandIndustriesDialog

/**
 * The tappable part of a row's text, for the row [host] of kind [kind]: 1, the create row, whose link
 * creates the industry named [text].
 */
class LinkSpan(private val host: Any, private val text: String, private val kind: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (kind == 1) {
            ((host as CreateNewIndustryViewHolder).callback as BrandIndustriesDialog).viewModel.search(text)
        }
    }
}
