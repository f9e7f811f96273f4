/*
 * Stand-in for the photo editor SDK's basic filter pack (ly.img.android.pesdk.assets.filter.basic, not served,
 * not in the tree), the filters the editor's asset registry adds: the colour filters are lookup tables
 * (8 by 8 tiles of 64 pixels, 512 pixels a side, as LutProgram reads them) made once when first drawn from a
 * saturation, contrast, brightness and channel gains of this file's own choosing; the duotone filters map
 * the lights and darks of an image to two colours of this file's own choosing. A pack filter written to a parcel
 * reads back as its kind's filter (ToneLutFilterAsset, DuotoneFilterAsset) of the same id and values.
 */
package ly.img.android.pesdk.assets.filter.basic

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.filter.DuotoneFilterAsset
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset
import ly.img.android.pesdk.backend.model.config.AssetParcelCreator

/**
 * A colour filter whose lookup table is made from a tone curve: saturation, contrast, brightness, channel gains.
 * Parcelled with its tone curve (not its table); it reads back as a tone filter of the same id and curve.
 */
open class ToneLutFilterAsset : LutColorFilterAsset {
    private val saturation: Float
    private val contrast: Float
    private val brightness: Float
    private val red: Float
    private val green: Float
    private val blue: Float

    constructor(id: String, saturation: Float, contrast: Float, brightness: Float, red: Float, green: Float, blue: Float) :
            super(id, null, TILES, TILES, SIZE) {
        this.saturation = saturation
        this.contrast = contrast
        this.brightness = brightness
        this.red = red
        this.green = green
        this.blue = blue
    }

    constructor(parcel: Parcel) : super(parcel) {
        saturation = parcel.readFloat()
        contrast = parcel.readFloat()
        brightness = parcel.readFloat()
        red = parcel.readFloat()
        green = parcel.readFloat()
        blue = parcel.readFloat()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        for (value in floatArrayOf(saturation, contrast, brightness, red, green, blue)) dest.writeFloat(value)
    }

    /**
     * This stub computes each filter's lookup table from its tone values; the SDK's pack instead
     * loads each filter's table from an image it ships.
     */
    private val lut: Bitmap by lazy {
        val pixels = IntArray(SIZE * SIZE)
        val side = SIZE / TILES
        for (y in 0 until SIZE) {
            for (x in 0 until SIZE) {
                val r = (x % side) / (side - 1f)
                val g = (y % side) / (side - 1f)
                val b = ((y / side) * TILES + x / side) / (TILES * TILES - 1f)
                val luma = 0.299f * r + 0.587f * g + 0.114f * b
                pixels[y * SIZE + x] = (0xFF shl 24) or
                        (channel(luma, r, red) shl 16) or (channel(luma, g, green) shl 8) or channel(luma, b, blue)
            }
        }
        Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888)
    }

    private fun channel(luma: Float, value: Float, gain: Float): Int {
        val saturated = luma + (value - luma) * saturation
        val toned = ((saturated - 0.5f) * contrast + 0.5f + brightness) * gain
        return (toned.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
    }

    override fun getLutBitmap(): Bitmap = lut

    companion object {
        private const val TILES = 8
        private const val SIZE = 512

        @JvmField
        val CREATOR: Parcelable.Creator<ToneLutFilterAsset?> = AssetParcelCreator(ToneLutFilterAsset::class.java)
    }
}

class DuotoneFilterAssetBreezy : DuotoneFilterAsset("imgly_duotone_breezy", 0xFFA6E8F2.toInt(), 0xFF2D3A6B.toInt())
class DuotoneFilterAssetClash : DuotoneFilterAsset("imgly_duotone_clash", 0xFFF2E14C.toInt(), 0xFFC2185B.toInt())
class DuotoneFilterAssetDeepBlue : DuotoneFilterAsset("imgly_duotone_deep_blue", 0xFF8FD3FF.toInt(), 0xFF0A1F5C.toInt())
class DuotoneFilterAssetDesert : DuotoneFilterAsset("imgly_duotone_desert", 0xFFF5D6A0.toInt(), 0xFF7A3B1C.toInt())
class DuotoneFilterAssetFrog : DuotoneFilterAsset("imgly_duotone_frog", 0xFFC8F07A.toInt(), 0xFF1E4D2B.toInt())
class DuotoneFilterAssetPeach : DuotoneFilterAsset("imgly_duotone_peach", 0xFFFFCBA4.toInt(), 0xFF8C2F39.toInt())
class DuotoneFilterAssetPlum : DuotoneFilterAsset("imgly_duotone_plum", 0xFFE6B3E0.toInt(), 0xFF3D1241.toInt())
class DuotoneFilterAssetSunset : DuotoneFilterAsset("imgly_duotone_sunset", 0xFFFFC15E.toInt(), 0xFF6A1B4D.toInt())

class ColorFilterAssetAD1920 : ToneLutFilterAsset("imgly_lut_ad1920", 0.2f, 1.1f, 0.0f, 1.08f, 1.0f, 0.85f)
class ColorFilterAssetAncient : ToneLutFilterAsset("imgly_lut_ancient", 0.5f, 0.9f, 0.02f, 1.1f, 1.0f, 0.8f)
class ColorFilterAssetBW : ToneLutFilterAsset("imgly_lut_bw", 0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f)
class ColorFilterAssetBleached : ToneLutFilterAsset("imgly_lut_bleached", 0.6f, 0.85f, 0.08f, 1.0f, 1.0f, 1.0f)
class ColorFilterAssetBleachedBlue : ToneLutFilterAsset("imgly_lut_bleached_blue", 0.6f, 0.85f, 0.08f, 0.95f, 1.0f, 1.1f)
class ColorFilterAssetBlueShadows : ToneLutFilterAsset("imgly_lut_blue_shadows", 0.9f, 1.05f, -0.02f, 0.95f, 1.0f, 1.15f)
class ColorFilterAssetBlues : ToneLutFilterAsset("imgly_lut_blues", 0.8f, 1.0f, 0.0f, 0.9f, 0.97f, 1.15f)
class ColorFilterAssetBreeze : ToneLutFilterAsset("imgly_lut_breeze", 0.9f, 0.95f, 0.04f, 0.95f, 1.05f, 1.05f)
class ColorFilterAssetCelsius : ToneLutFilterAsset("imgly_lut_celsius", 1.1f, 1.1f, 0.0f, 1.15f, 0.95f, 0.85f)
class ColorFilterAssetChest : ToneLutFilterAsset("imgly_lut_chest", 0.8f, 1.05f, -0.03f, 1.1f, 1.0f, 0.9f)
class ColorFilterAssetClassic : ToneLutFilterAsset("imgly_lut_classic", 0.85f, 1.1f, 0.0f, 1.03f, 1.0f, 0.95f)
class ColorFilterAssetColorful : ToneLutFilterAsset("imgly_lut_colorful", 1.4f, 1.05f, 0.0f, 1.0f, 1.0f, 1.0f)
class ColorFilterAssetCool : ToneLutFilterAsset("imgly_lut_cool", 1.0f, 1.0f, 0.0f, 0.92f, 1.0f, 1.1f)
class ColorFilterAssetCottonCandy : ToneLutFilterAsset("imgly_lut_cotton_candy", 0.8f, 0.9f, 0.06f, 1.1f, 0.95f, 1.1f)
class ColorFilterAssetCreamy : ToneLutFilterAsset("imgly_lut_creamy", 0.8f, 0.9f, 0.05f, 1.08f, 1.04f, 0.92f)
class ColorFilterAssetEighties : ToneLutFilterAsset("imgly_lut_eighties", 1.2f, 1.15f, 0.0f, 1.1f, 0.95f, 1.1f)
class ColorFilterAssetElder : ToneLutFilterAsset("imgly_lut_elder", 0.6f, 0.95f, 0.0f, 1.05f, 1.0f, 0.9f)
class ColorFilterAssetEvening : ToneLutFilterAsset("imgly_lut_evening", 0.9f, 1.05f, -0.05f, 1.1f, 0.95f, 0.9f)
class ColorFilterAssetFall : ToneLutFilterAsset("imgly_lut_fall", 0.9f, 1.05f, 0.0f, 1.12f, 1.0f, 0.85f)
class ColorFilterAssetFixie : ToneLutFilterAsset("imgly_lut_fixie", 1.1f, 1.2f, 0.0f, 1.05f, 1.05f, 0.95f)
class ColorFilterAssetFood : ToneLutFilterAsset("imgly_lut_food", 1.25f, 1.05f, 0.02f, 1.05f, 1.02f, 0.95f)
class ColorFilterAssetFridge : ToneLutFilterAsset("imgly_lut_fridge", 0.9f, 1.0f, 0.0f, 0.9f, 1.0f, 1.1f)
class ColorFilterAssetFront : ToneLutFilterAsset("imgly_lut_front", 1.1f, 1.05f, 0.03f, 1.05f, 1.0f, 0.97f)
class ColorFilterAssetGlam : ToneLutFilterAsset("imgly_lut_glam", 0.7f, 1.2f, 0.0f, 1.05f, 1.0f, 1.0f)
class ColorFilterAssetGobblin : ToneLutFilterAsset("imgly_lut_gobblin", 0.8f, 1.1f, -0.02f, 0.95f, 1.1f, 0.9f)
class ColorFilterAssetHighCarb : ToneLutFilterAsset("imgly_lut_high_carb", 1.0f, 1.3f, 0.0f, 1.0f, 1.0f, 1.0f)
class ColorFilterAssetHighContrast : ToneLutFilterAsset("imgly_lut_high_contrast", 1.0f, 1.45f, 0.0f, 1.0f, 1.0f, 1.0f)
class ColorFilterAssetK1 : ToneLutFilterAsset("imgly_lut_k1", 0.95f, 1.05f, 0.0f, 1.0f, 1.05f, 0.95f)
class ColorFilterAssetK2 : ToneLutFilterAsset("imgly_lut_k2", 0.9f, 1.05f, 0.02f, 1.05f, 1.02f, 0.92f)
class ColorFilterAssetK6 : ToneLutFilterAsset("imgly_lut_k6", 0.75f, 1.05f, 0.0f, 1.0f, 1.0f, 1.0f)
class ColorFilterAssetKDynamic : ToneLutFilterAsset("imgly_lut_kdynamic", 1.2f, 1.1f, 0.0f, 1.02f, 1.0f, 0.98f)
class ColorFilterAssetKeen : ToneLutFilterAsset("imgly_lut_keen", 1.05f, 1.1f, 0.02f, 1.0f, 1.0f, 1.05f)
class ColorFilterAssetLenin : ToneLutFilterAsset("imgly_lut_lenin", 0.3f, 1.15f, -0.02f, 1.05f, 1.0f, 0.95f)
class ColorFilterAssetLitho : ToneLutFilterAsset("imgly_lut_litho", 0.0f, 1.3f, 0.0f, 1.0f, 1.0f, 1.0f)
class ColorFilterAssetLomo : ToneLutFilterAsset("imgly_lut_lomo", 1.3f, 1.25f, -0.03f, 1.05f, 1.05f, 0.9f)
class ColorFilterAssetLomo100 : ToneLutFilterAsset("imgly_lut_lomo100", 1.2f, 1.2f, 0.0f, 1.0f, 1.05f, 0.95f)
class ColorFilterAssetLucid : ToneLutFilterAsset("imgly_lut_lucid", 1.1f, 0.95f, 0.05f, 1.0f, 1.0f, 1.0f)
class ColorFilterAssetMellow : ToneLutFilterAsset("imgly_lut_mellow", 0.85f, 0.9f, 0.03f, 1.05f, 1.0f, 0.95f)
class ColorFilterAssetNeat : ToneLutFilterAsset("imgly_lut_neat", 1.05f, 1.05f, 0.02f, 1.0f, 1.0f, 1.0f)
class ColorFilterAssetNoGreen : ToneLutFilterAsset("imgly_lut_no_green", 1.0f, 1.0f, 0.0f, 1.0f, 0.8f, 1.0f)
class ColorFilterAssetOrchid : ToneLutFilterAsset("imgly_lut_orchid", 0.9f, 1.0f, 0.02f, 1.08f, 0.92f, 1.1f)
class ColorFilterAssetPale : ToneLutFilterAsset("imgly_lut_pale", 0.6f, 0.85f, 0.07f, 1.0f, 1.0f, 1.0f)
class ColorFilterAssetPitched : ToneLutFilterAsset("imgly_lut_pitched", 1.15f, 1.15f, -0.02f, 1.05f, 1.0f, 0.98f)
class ColorFilterAssetPlate : ToneLutFilterAsset("imgly_lut_plate", 0.7f, 1.1f, 0.0f, 0.97f, 1.0f, 1.03f)
class ColorFilterAssetPola669 : ToneLutFilterAsset("imgly_lut_pola669", 0.85f, 0.95f, 0.03f, 1.05f, 1.02f, 0.9f)
class ColorFilterAssetPolaSx : ToneLutFilterAsset("imgly_lut_pola_sx", 0.8f, 0.95f, 0.04f, 1.02f, 1.0f, 0.95f)
class ColorFilterAssetPro400 : ToneLutFilterAsset("imgly_lut_pro400", 0.95f, 1.05f, 0.0f, 0.98f, 1.02f, 1.0f)
class ColorFilterAssetQuozi : ToneLutFilterAsset("imgly_lut_quozi", 0.75f, 1.05f, 0.03f, 1.08f, 1.02f, 0.9f)
class ColorFilterAssetSepiahigh : ToneLutFilterAsset("imgly_lut_sepiahigh", 0.0f, 1.1f, 0.0f, 1.15f, 1.0f, 0.78f)
class ColorFilterAssetSettled : ToneLutFilterAsset("imgly_lut_settled", 0.7f, 0.95f, 0.0f, 1.03f, 1.0f, 0.97f)
class ColorFilterAssetSeventies : ToneLutFilterAsset("imgly_lut_seventies", 0.8f, 0.95f, 0.02f, 1.12f, 1.0f, 0.8f)
class ColorFilterAssetSin : ToneLutFilterAsset("imgly_lut_sin", 0.0f, 1.4f, -0.05f, 1.0f, 1.0f, 1.0f)
class ColorFilterAssetSoft : ToneLutFilterAsset("imgly_lut_soft", 0.9f, 0.85f, 0.05f, 1.0f, 1.0f, 1.0f)
class ColorFilterAssetSteel : ToneLutFilterAsset("imgly_lut_steel", 0.2f, 1.1f, 0.0f, 0.95f, 1.0f, 1.08f)
class ColorFilterAssetSummer : ToneLutFilterAsset("imgly_lut_summer", 1.15f, 1.05f, 0.04f, 1.05f, 1.02f, 0.95f)
class ColorFilterAssetSunset : ToneLutFilterAsset("imgly_lut_sunset", 1.1f, 1.05f, 0.0f, 1.15f, 0.97f, 0.85f)
class ColorFilterAssetTender : ToneLutFilterAsset("imgly_lut_tender", 0.85f, 0.9f, 0.04f, 1.04f, 1.0f, 1.0f)
class ColorFilterAssetTexas : ToneLutFilterAsset("imgly_lut_texas", 0.9f, 1.1f, 0.0f, 1.1f, 1.02f, 0.85f)
class ColorFilterAssetTwilight : ToneLutFilterAsset("imgly_lut_twilight", 0.9f, 1.05f, -0.03f, 0.95f, 0.95f, 1.1f)
class ColorFilterAssetWinter : ToneLutFilterAsset("imgly_lut_winter", 0.7f, 1.0f, 0.03f, 0.92f, 1.0f, 1.1f)
class ColorFilterAssetX400 : ToneLutFilterAsset("imgly_lut_x400", 0.0f, 1.2f, 0.02f, 1.0f, 1.0f, 1.0f)
