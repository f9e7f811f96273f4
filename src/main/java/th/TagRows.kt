package th

import items.PreviewAccountTagItem
import tags.BaseTagItem

/** The tag as a row of the tagging preview's list: its username and picture. */
fun BaseTagItem.toRowItem() = PreviewAccountTagItem(title.orEmpty(), title.orEmpty(), pictureUrl.orEmpty())
