/*
 * Describes a banner text design as a background image, a font identifier and insets stored in
 * relative form. insets(width) turns those stored insets into a MultiRect scaled by a given width.
 * The Parcel constructor and writeToParcel move the same three fields, and CREATOR hands incoming
 * parcels to that constructor. The companion object holds four ready-made presets that differ only
 * in image, font and inset values.
 */
package ly.img.android.pesdk.backend.text_design.model

import android.os.Parcel
import android.os.Parcelable

import com.symero.planyourgramScheduler.R

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.kotlin_extension.KParcelable

data class TextDesignBanderole(
  internal val image: ImageSource, internal val fontId: String, private val relativeInsets: MultiRect
) : KParcelable {
  //==============================================================================================
  // Parcelable

  constructor(parcel: Parcel) : this(
    parcel.readParcelable(ImageSource::class.java.classLoader)!!, parcel.readString()!!,
    parcel.readParcelable(MultiRect::class.java.classLoader)!!
  )

  /**
   * Builds the rect with MultiRect.obtain from relativeInsets and then calls scaleSize with the
   * given width.
   */
  fun insets(width: Float): MultiRect {
    return MultiRect.obtain(relativeInsets).scaleSize(width)
  }

  /**
   * The write order (image, fontId, relativeInsets) must stay the same as the read order in the
   * Parcel constructor, or unparceling reads fields into the wrong slots.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(image, 0)
    dest.writeString(fontId)
    dest.writeParcelable(relativeInsets, 0)
  }


  override fun describeContents() = 0

  companion object {

    @JvmField
    val small = TextDesignBanderole(
      ImageSource.create(R.drawable.imgly_text_design_asset_banderole_small),
      "imgly_font_outfit_bold",
      MultiRect.obtain().apply {
        // Side insets (0.2) are four times the top and bottom insets (0.05); celebrate1 and
        // celebrate2 use the same values.
        setTop(0.05f)
        setLeft(0.2f)
        setBottom(0.05f)
        setRight(0.2f)
      }
    )

    @JvmField
    val rectangle = TextDesignBanderole(
      ImageSource.create(R.drawable.imgly_text_design_asset_black_background),
      "imgly_font_outfit_bold",
      MultiRect.obtain().apply {
        // All four sides use the same 0.05 inset.
        setTop(0.05f)
        setLeft(0.05f)
        setBottom(0.05f)
        setRight(0.05f)
      }
    )

    @JvmField
    val celebrate1 = TextDesignBanderole(
      ImageSource.create(R.drawable.imgly_text_design_asset_celebrate_01),
      "imgly_font_rasa_500",
      MultiRect.obtain().apply {
        setTop(0.05f)
        setLeft(0.2f)
        setBottom(0.05f)
        setRight(0.2f)
      }
    )

    @JvmField
    val celebrate2 = TextDesignBanderole(
      ImageSource.create(R.drawable.imgly_text_design_asset_celebrate_02),
      "imgly_font_rasa_500",
      MultiRect.obtain().apply {
        setTop(0.05f)
        setLeft(0.2f)
        setBottom(0.05f)
        setRight(0.2f)
      }
    )


    @JvmField
    val CREATOR: Parcelable.Creator<TextDesignBanderole> = object : Parcelable.Creator<TextDesignBanderole> {
      override fun createFromParcel(source: Parcel) = TextDesignBanderole(source)
      override fun newArray(size: Int) = arrayOfNulls<TextDesignBanderole>(size)
    }
  }
}
