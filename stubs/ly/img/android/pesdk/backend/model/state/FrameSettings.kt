/*
 * Stand-in for the photo editor SDK's frame settings (not served, not in the tree): the frame laid over the
 * image (no frame at first), its width relative to the image and its opacity, each told by its event; the
 * frame tool's panels read and set them; its layer (layer/FrameGlLayer) draws the frame. A new crop aspect that the
 * frame does not fit swaps it for the frame of its group that fits, else for none.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import editor.img.android.Feature
import ly.img.android.pesdk.backend.layer.FrameGlLayer
import ly.img.android.pesdk.backend.model.config.FrameAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate

open class FrameSettings : AbsLayerSettings {
    var frameConfig: FrameAsset by SettingsDelegate(
        this, FrameAsset.NONE_FRAME, FrameAsset::class.java, RevertStrategy.PRIMITIVE, true,
        arrayOf("FrameSettings.FRAME_CONFIG"), null, null, null, null, null
    )
    var frameScale: Float by SettingsDelegate(
        this, FrameAsset.NONE_FRAME.fixedRelativeScale, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
        arrayOf("FrameSettings.FRAME_SCALE"), null, null, null, null, null
    )
    var frameOpacity: Float by SettingsDelegate(
        this, 1f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
        arrayOf("FrameSettings.FRAME_OPACITY"), null, null, null, null, null
    )

    constructor()
    constructor(parcel: Parcel) : super(parcel)

    final override fun isAllowedWithLicensed(): Boolean {
        return hasFeature(Feature.FRAME)
    }

    override fun isSingleton(): Boolean {
        return true
    }

    /** Keeps the frame fitting the crop's aspect (the frame tool lists only those that fit). */
    fun onAspectInvalidate(transformSettings: TransformSettings, assetConfig: AssetConfig) {
        val aspect = transformSettings.aspectConfig
        val frame = frameConfig
        if (frame.isNonFrame() || frame.isAspectFittingFrame() || frame.hasEqualAspect(aspect) || frame.isFreeCrop()) {
            return
        }
        frameConfig = assetConfig.getAssetMap(FrameAsset::class.java).firstOrNull {
            frame.groupId != Int.MIN_VALUE && it.groupId == frame.groupId && it.hasEqualAspect(aspect)
        } ?: FrameAsset.NONE_FRAME
    }

    override fun createLayer(): FrameGlLayer = FrameGlLayer(getSettingsHandler()!!, this)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FrameSettings> =
            ParcelCreator(14) as Parcelable.Creator<FrameSettings>
    }
}
