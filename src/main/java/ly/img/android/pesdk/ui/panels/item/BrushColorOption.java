/*
 * A brush option whose thumbnail is drawn from a single color rather than from an image. The color
 * is set at construction or through setColor, and it is written after the base fields when the
 * option is parcelled.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.utils.ColorFillSource;

public final class BrushColorOption extends BrushOption {

    public static final Object Companion = new Object();

    private int color;
    /**
     * Holds the background and fill drawables; the thumbnail is produced by asking it for a bitmap
     * in the current color.
     */
    private final ColorFillSource colorFillSource = new ColorFillSource(
            ImageSource.create(R.drawable.imgly_icon_option_selected_brush_color_bg),
            ImageSource.create(R.drawable.imgly_icon_option_selected_brush_color_fill));

    public static final Parcelable.Creator<BrushColorOption> CREATOR =
            new ly.img.android.pesdk.backend.text_design.layout.MultiTypeParcelCreator(26);

    public BrushColorOption(int type, int color) {
        super(type, R.string.pesdk_brush_button_color);
        this.color = color;
    }

    @Override
    public Bitmap getThumbnailBitmap() {
        return getThumbnailBitmap(1);
    }

    @Override
    public Bitmap getThumbnailBitmap(int size) {
        // The size argument is not used, so both overloads return the same colored bitmap,
        // reflecting the latest setColor value.
        return colorFillSource.getColoredBitmap(color);
    }

    public final void setColor(int color) {
        this.color = color;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.color);
    }

    @Override
    public boolean hasStaticThumbnail() {
        return false;
    }

    /**
     * Construct from parcel
     *
     * @param parcel Source parcel
     */
    public BrushColorOption(Parcel parcel) {
        super(parcel);
        // Must follow super(parcel) because writeToParcel writes the color after the base fields.
        this.color = parcel.readInt();
    }

    @Override
    public boolean isSelectable() {
        return false;
    }
}
