package ly.img.android.pesdk.ui.model.state

import android.content.pm.ActivityInfo
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.text_design.layout.MultiTypeParcelCreator

/**
 * This class contains the screen orientation configuration.
 */
open class UIConfigScreenOrientation : ImglySettings {

  /**
   * Screen orientation configuration modes.
   *
   * @see UIConfigScreenOrientation
   */
  enum class Mode constructor(val activityInfoId: Int) {
    /** Keep portrait orientation.  */
    PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
    /** Keep landscape orientation.  */
    LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
    /** Automatically rotate depending on device orientation.  */
    SENSOR(ActivityInfo.SCREEN_ORIENTATION_SENSOR),
    /** Lock orientation depending on device orientation.  */
    LOCKED(ActivityInfo.SCREEN_ORIENTATION_LOCKED),
    /** Use orientation specified in the manifest.  */
    MANIFEST(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }

  /** The screen orientation that will be used by this configuration.  */
  var mode: Mode by settings(
      Mode.MANIFEST,
      revertStrategy = RevertStrategy.NONE,
      callOnChange = arrayOf("UIConfigScreenOrientation.ORIENTATION_MODE_CHANGE"))

  /** @see [mode]
   */
  internal var manifestValue: Int? by settings(
      null,
      revertStrategy = RevertStrategy.NONE,
      callOnChange = arrayOf())

  @JvmOverloads
  constructor(parcel: Parcel? = null) : super(parcel) {
  }

  /**
   * The clone is taken through the superclass and is returned as Any.
   */
  @Throws(CloneNotSupportedException::class)
  public override fun clone(): Any {
    return super.clone()
  }

  /** PARCELABLE  */

  companion object {

    @JvmField val CREATOR: Parcelable.Creator<UIConfigScreenOrientation> = MultiTypeParcelCreator(
        9
    )
  }
}
