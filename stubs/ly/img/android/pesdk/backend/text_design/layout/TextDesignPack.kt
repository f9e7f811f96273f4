/*
 * Stand-in for three text designs of the photo editor SDK (not served, in no file) that the editor's asset
 * registry adds: each a masked design of this file's own making, named by its identifier with its font.
 * Rotated aligns its rows at random; MaskedBadge centres its rows vertically in their mask; Particles stacks its rows.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.text_design.model.row.masked.MaskedRow
import ly.img.android.pesdk.backend.text_design.type.Words
import rowattributes.RowAttributes
import rows.RowLayout

class TextDesignRotated : TextDesignMasked {
    constructor() : super(TextDesignRotated.ID, listOf("imgly_font_ostrich_sans_black"))
    constructor(parcel: Parcel) : super(parcel)

    companion object {
        const val ID = "imgly_text_design_rotated"
    }
}

class TextDesignMaskedBadge : TextDesignMasked {
    constructor() : super(TextDesignMaskedBadge.ID, listOf("imgly_font_krona_one"))
    constructor(parcel: Parcel) : super(parcel)

    override fun randomLayoutRow(words: Words, index: Int, maxWidth: Float, attributes: RowAttributes): RowLayout {
        attributes.alignment = Paint.Align.CENTER
        return MaskedRow(words, maxWidth, attributes, null, MultiRect.obtainEmpty(), null, false, 0.95f, 0f, true, 0)
    }

    companion object {
        const val ID = "imgly_text_design_masked_badge"
    }
}

class TextDesignParticles : TextDesignMasked {
    constructor() : super(TextDesignParticles.ID, listOf("imgly_font_lobster"))
    constructor(parcel: Parcel) : super(parcel)

    override fun randomLayoutRow(words: Words, index: Int, maxWidth: Float, attributes: RowAttributes): RowLayout {
        attributes.alignment = pseudoRandomAlignment.pick() as Paint.Align
        return MaskedRow(words, maxWidth, attributes, null, MultiRect.obtainEmpty(), null, true, 0.95f, 0f, false, 0)
    }

    companion object {
        const val ID = "imgly_text_design_particles"
    }
}
