/*
 * Stand-in for the photo editor SDK's brush settings (not served, in no file of the tree): the painting layer, the
 * brush's colour (none until the brush tool sets one), size (a part of the image's shorter side) and hardness, each
 * told by its event, under the licence's BRUSH feature; one layer in an editor, which joins the layer list when its
 * tool first opens on it and is brought to the front of it. Its strokes (its painting, taken only under the licence)
 * are drawn by its layer, the GL paint layer, with the brush of its colour, size and hardness; they are kept in no
 * history.
 */
package ly.img.android.pesdk.backend.model.state

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import editor.img.android.Feature
import ly.img.android.pesdk.backend.brush.models.Brush
import ly.img.android.pesdk.backend.brush.models.Painting
import ly.img.android.pesdk.backend.layer.PaintGlLayer
import ly.img.android.pesdk.backend.layer.base.LayerControl
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate

open class BrushSettings : AbsLayerSettings {
    private var brushColorValue: Int? by SettingsDelegate(
        this, null, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
        arrayOf("BrushSettings.COLOR"), null, null, null, null, null
    )
    var brushSize: Float by SettingsDelegate(
        this, 0.05f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
        arrayOf("BrushSettings.SIZE"), null, null, null, null, null
    )
    var brushHardness: Float by SettingsDelegate(
        this, 1f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
        arrayOf("BrushSettings.HARDNESS"), null, null, null, null, null
    )

    val painting = Painting { isAllowedWithLicensed() }

    constructor()
    constructor(parcel: Parcel) : super(parcel)

    fun hasBrushColor(): Boolean = brushColorValue != null

    /** The colour set, white while none is. */
    fun getBrushColor(): Int = brushColorValue ?: Color.WHITE

    fun setBrushColor(color: Int) {
        brushColorValue = color
    }

    /** The brush a new stroke is drawn with. */
    fun getBrush(): Brush = Brush(brushSize.toDouble(), brushHardness.toDouble(), getBrushColor())

    override fun createLayer(): LayerControl = PaintGlLayer(getSettingsHandler()!!, this)

    override fun setInEditMode(inEditMode: Boolean) {
        super.setInEditMode(inEditMode)
        val layerList = getStateModel(LayerListSettings::class.java)
        if (inEditMode && !layerList.hasLayer(this)) {
            layerList.addLayer(this)
        }
    }

    final override fun isAllowedWithLicensed(): Boolean = hasFeature(Feature.BRUSH)

    override fun isSingleton(): Boolean = true

    override fun getLayerToolId(): String = "imgly_tool_brush"

    override fun bringToFront() {
        getStateModel(LayerListSettings::class.java).bringLayerToFront(this)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrushSettings> =
            ParcelCreator(4) as Parcelable.Creator<BrushSettings>
    }
}
