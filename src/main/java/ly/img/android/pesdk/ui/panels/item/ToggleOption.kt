package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.symero.planyourgramScheduler.R
import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * An [OptionItem] which can be toggled.
 */
open class ToggleOption : OptionItem {
    /** The current enabled state of this Item.  */
    var enabledFlag = true

    private val layoutRes: Int

    /**
     * Create a ToggleOption item with an image resource id.
     *
     * @param id   The identifier for the item.
     * @param drawable The image resource this item should show.
     * @param enabled Whether the ToggleOption is initially enabled.
     * @param layoutRes   The resource id of the xml layout to be inflated for this item. Default is R.layout.imgly_list_item_quick_option.
     */
    @JvmOverloads
    constructor(id: Int, @DrawableRes drawable: Int, enabled: Boolean = true, @LayoutRes layoutRes: Int = R.layout.imgly_list_item_quick_option) : this(id, "", ImageSource.create(drawable), enabled, layoutRes)

    /**
     * Create a ToggleOption item with a name resource id and an image resource id.
     *
     * @param id     The identifier for the item.
     * @param name      The string resource for the item.
     * @param drawable   The image resource this item should show.
     * @param enabled Whether the ToggleOption is initially enabled.
     * @param layoutRes   The resource id of the xml layout to be inflated for this item. Default is R.layout.imgly_list_item_quick_option.
     */
    @JvmOverloads
    constructor(id: Int, @StringRes name: Int, @DrawableRes drawable: Int, enabled: Boolean = true, @LayoutRes layoutRes: Int = R.layout.imgly_list_item_quick_option) : this(id, name, ImageSource.create(drawable), enabled, layoutRes)

    /**
     * Create a ToggleOption item with a name resource id and a [ImageSource].
     *
     * @param id          The identifier for the item.
     * @param name        The string resource for the item.
     * @param imageSource The [ImageSource] representing this item.
     * @param enabled Whether the ToggleOption is initially enabled.
     * @param layoutRes   The resource id of the xml layout to be inflated for this item. Default is R.layout.imgly_list_item_quick_option.
     */
    @JvmOverloads
    constructor(id: Int, @StringRes name: Int, imageSource: ImageSource, enabled: Boolean = true, @LayoutRes layoutRes: Int = R.layout.imgly_list_item_quick_option) : super(id, name, imageSource) {
        this.enabledFlag = enabled
        this.layoutRes = layoutRes
    }

    /**
     * Create a ToggleOption item with a name and an image resource id.
     *
     * @param id    The identifier for the item.
     * @param name        The string for the item.
     * @param drawable   The image resource this item should show.
     * @param enabled Whether the ToggleOption is initially enabled.
     * @param layoutRes   The resource id of the xml layout to be inflated for this item. Default is R.layout.imgly_list_item_quick_option.
     */
    @JvmOverloads
    constructor(id: Int, name: String, @DrawableRes drawable: Int, enabled: Boolean = true, @LayoutRes layoutRes: Int = R.layout.imgly_list_item_quick_option) : this(id, name, ImageSource.create(drawable), enabled, layoutRes)

    /**
     * Create a ToggleOption item with a name and a [ImageSource].
     *
     * @param id          The identifier for the item.
     * @param name        The string for the item.
     * @param imageSource The [ImageSource] representing this item.
     * @param enabled Whether the ToggleOption is initially enabled.
     * @param layoutRes   The resource id of the xml layout to be inflated for this item. Default is R.layout.imgly_list_item_quick_option.
     */
    @JvmOverloads
    constructor(id: Int, name: String, imageSource: ImageSource, enabled: Boolean = true, @LayoutRes layoutRes: Int = R.layout.imgly_list_item_quick_option) : super(id, name, imageSource) {
        this.enabledFlag = enabled
        this.layoutRes = layoutRes
    }

    constructor(parcel: Parcel) : super(parcel) {
        // The field order must match writeToParcel: the enabled flag as 1 or 0 first, then the
        // layout resource, both read after the superclass data.
        enabledFlag = parcel.readInt() == 1
        layoutRes = parcel.readInt()
    }

    /**
     * Toggle options act on tap and are never marked as the selected entry of the list.
     */
    override fun isSelectable(): Boolean = false

    @LayoutRes
    override fun getLayout(): Int = layoutRes

    override fun onBind(item: View) {
        super.onBind(item)

        item?.let {
            // The row is made non-focusable and is enabled or disabled from enabledFlag each time
            // it binds. A change made through setEnabled therefore shows only after the adapter
            // rebinds this item.
            it.isFocusable = false
            it.isEnabled = enabledFlag
        }
    }

    /**
     * Change the state of this ToggleOption. Do note that it won't automatically call `Adapter#notifyItemDataSetChanged`, which the Adapter needs for this change to take place.
     * @param enabled The new state of this ToggleOption
     */
    open fun setEnabled(enabled: Boolean) {
        this.enabledFlag = enabled
    }

    // region Parcelable boilerplate
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // A Boolean is written as an Int, 1 for enabled and 0 for disabled, and the Parcel
        // constructor decodes it the same way.
        dest.writeInt(if (enabledFlag) 1 else 0)
        dest.writeInt(layoutRes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Used to regenerate your object. All Parcelables must have a CREATOR that implements these two methods
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ToggleOption> = object : Parcelable.Creator<ToggleOption> { // o_2(3), R8-merged, in no file
            override fun createFromParcel(source: Parcel) = ToggleOption(source)
            override fun newArray(size: Int) = arrayOfNulls<ToggleOption>(size)
        }
    }
    // endregion
}
