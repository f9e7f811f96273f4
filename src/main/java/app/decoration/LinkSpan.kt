package app.decoration

import android.text.style.ClickableSpan
import android.view.View
import app.divider.CreateNewIndustryViewHolder
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.settings.IndustriesDialog
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.industries.BrandIndustriesDialog

/**
 * The tappable part of a row's text, for the row [host] of kind [kind]: 1, the create row, whose link
 * creates the industry named [text]; 2, the AI caption generator's create row, [host] its industry picker.
 */
class LinkSpan(private val host: Any, private val text: String, private val kind: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (kind == 1) {
            ((host as CreateNewIndustryViewHolder).callback as BrandIndustriesDialog).viewModel.search(text)
        } else if (kind == 2) {
            (host as IndustriesDialog).viewModel.createNewIndustry(text)
        }
    }
}
