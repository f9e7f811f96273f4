package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import com.symero.planyourgramScheduler.R
import ly.img.android.pesdk.backend.model.config.AbstractAsset
import ly.img.android.pesdk.backend.model.config.CropAspectAsset
import ly.img.android.pesdk.linker.ConfigMap
import ly.img.android.pesdk.ui.adapter.c_2
import ly.img.android.pesdk.ui.viewholder.CropViewHolder
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * A [CropAspectItem] which can be toggled between different crop ratios.
 * Its [getId] is always the id of the CropRatio it represents at this moment and not the toggle `id`.
 * [ToggleAspectItem.getName] return the name of the CropRatio currently represented by this item.
 */
open class ToggleAspectItem : CropAspectItem, AspectSelectable {
    internal val items: List<CropAspectItem>

    private var currentIndex: Int = 0
    /**
     * Built on first use from the item ids. When two items share an id, the later index wins, so
     * setById can never select the earlier one.
     */
    private val idIndexMap: HashMap<String, Int> by lazy {
        val hashMap = HashMap<String, Int>(items.size)
        for ((i, item) in items.withIndex()) {
            hashMap[item.id] = i
        }
        hashMap
    }

    /**
     * Constructor
     *
     * @param items The List of [CropAspectItem] which should be toggable by this toggle crop ratio item.
     */
    constructor(items: List<CropAspectItem>) : super(items[0].id) {
        this.items = items
    }

    /**
     * Constructor
     *
     * @param items The list of [CropAspectItem] which should be toggable by this toggle crop ratio item.
     */
    constructor(vararg items: CropAspectItem) : this(items.toList())

    constructor(parcel: Parcel) : super(parcel) {
        // This reads the list that writeToParcel wrote after the superclass fields, so both sides
        // must keep the same order. currentIndex is not written, so a restored item starts at the
        // first entry again.
        items = DataSourceArrayList.createTypedDataSourceArrayList(parcel, CropAspectItem::class.java.classLoader)
    }

    /**
     *
     * @return the [CropAspectItem] currently set as active (starting with the first item)
     */
    override fun getCurrentItem(): CropAspectItem = items[currentIndex]

    override fun <T : AbstractAsset> getData(configMap: ConfigMap<T>): T? {
        return items[currentIndex].getData(configMap)
    }

    override fun getName(): String? {
        return items[currentIndex].name
    }

    // region Cycling & State creation
    override fun getId(): String {
        return items[currentIndex].id
    }

    override fun getIds(): Set<String> {
        return idIndexMap.keys
    }

    open fun includesId(id: String?): Boolean {
        return idIndexMap.containsKey(id)
    }

    override fun setById(id: String) {
        // An id that no item carries leaves the current selection unchanged rather than resetting
        // it.
        currentIndex = idIndexMap[id] ?: currentIndex
    }

    override fun getViewHolderClass(): Class<out c_2> = CropViewHolder::class.java

    override fun getLayout(): Int = R.layout.imgly_list_item_crop_toggle

    override fun isSelectable(): Boolean = true

    override fun getName(cropAspectMap: ConfigMap<CropAspectAsset>): String? {
        // derive a ratio label when the current item has no name
        if (getName() == null) {
            getData(cropAspectMap)?.let {
                setName("${it.cropWidth} : ${it.cropHeight}")
            }
        }
        return items[currentIndex].getName(cropAspectMap)
    }

    /**
     * Move to the next underlying [CropAspectItem].
     */
    open fun next() {
        // Wraps back to the first item after the last; with three items the index runs 0, 1, 2, 0.
        // An empty list would throw here, because the modulo by zero fails.
        currentIndex = (currentIndex + 1) % items.size
    }
    // endregion

    // region Parcelable boilerplate code
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o?.javaClass != javaClass) return false
        if (!super.equals(o)) return false

        val that = o as ToggleAspectItem

        // Equality compares the wrapped lists but not currentIndex, so two toggles on different
        // items can still be equal.
        return if (items != that.items) false else true

    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    companion object {
        /**
         * Used to regenerate your object. All Parcelables must have a CREATOR that implements these two methods
         */
        @JvmField
        @Suppress("unused")
        val CREATOR = object : android.os.Parcelable.Creator<ToggleAspectItem> { // p_2(), R8-merged, in no file
            override fun createFromParcel(source: Parcel) = ToggleAspectItem(source)
            override fun newArray(size: Int) = arrayOfNulls<ToggleAspectItem>(size)
        }
    }
    // endregion

}
