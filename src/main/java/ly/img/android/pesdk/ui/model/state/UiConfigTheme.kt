/*
 * Holds one integer theme setting on top of ImglySettings; it starts at 0 until set. The CREATOR
 * rebuilds instances from a Parcel through the Parcel constructor, so the superclass controls what
 * is read back.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate

/**
 * Settings that hold the theme of the UI.
 */
open class UiConfigTheme : ImglySettings {

    /**
     * Theme of the UI, 0 until it is set.
     */
    var theme: Int by SettingsDelegate(this, 0, Int::class.javaObjectType, RevertStrategy.NONE, false, arrayOf<String>(), null, null, null, null, null)

    /**
     * {@inheritDoc}
     *
     * @throws CloneNotSupportedException
     */
    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        // Delegates entirely to the ImglySettings clone; no extra state is copied here.
        return super.clone()
    }

    /**
     * @suppress
     */
    companion object {
        /** @suppress */
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigTheme> = object : Parcelable.Creator<UiConfigTheme> {
            // Hands the whole Parcel to the superclass constructor, so the read order must match
            // what ImglySettings wrote.
            override fun createFromParcel(parcel: Parcel): UiConfigTheme = UiConfigTheme(parcel)

            // Slots start as null; the caller fills them.
            override fun newArray(size: Int): Array<UiConfigTheme?> = arrayOfNulls(size)
        }
    }

    /**
     * @suppress
     */
    constructor() : super()
    /**
     * @suppress
     */
    constructor(parcel: Parcel) : super(parcel)
}
