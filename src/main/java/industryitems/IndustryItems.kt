package industryitems

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem

/** An industry of the picker's list; [isSelected] marks the brand's current one. */
data class BrandIndustryItem(
    val itemId: String,
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val isSelected: Boolean,
    @JvmField val category: IndustryCategory?
) : DelegateItem {
    override fun getId(): String = itemId
}

/** The category an industry belongs to. */
data class IndustryCategory(val id: String?, val name: String?, val slug: String?)

/** The row that creates an industry named as the search, when no listed one has that name. */
data class CreateItem(@JvmField val industryName: String) : DelegateItem {
    override fun getId(): String = industryName
}

/** The row at the end of a list that has more pages; showing it loads the next one. */
object LoadingItem : DelegateItem {
    override fun getId(): String = "loading"
}

/** The payload of a create row whose industry name changed. */
class IndustryNameChange(@JvmField val industryName: String?)
