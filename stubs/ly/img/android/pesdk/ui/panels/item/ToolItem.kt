/*
 * Stand-in for the photo editor SDK's tool item (not served, in no file of the tree): an entry of the main menu's
 * tool list, named by the tool's panel id, with its title and icon.
 */
package ly.img.android.pesdk.ui.panels.item

import com.symero.planyourgramScheduler.R
import ly.img.android.pesdk.backend.decoder.ImageSource

open class ToolItem(id: String, title: Int, iconSource: ImageSource?) : AbstractIdItem(id, title, iconSource) {
    override fun getLayout(): Int = R.layout.imgly_list_item_option

    override fun isSelectable(): Boolean = false
}
