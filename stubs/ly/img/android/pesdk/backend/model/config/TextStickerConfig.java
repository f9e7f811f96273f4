/*
 * Stand-in for the photo editor SDK's text sticker config (not served, in no file of the tree): what a text layer
 * shows, its text, alignment, font (its typeface, the default one without a font) and colours, as the text tool makes it;
 * the tools change its text and colours in place; an outside font is copied in by the text layer's background task.
 * Parcelled with its text layer's settings.
 */
package ly.img.android.pesdk.backend.model.config;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;

public class TextStickerConfig implements Parcelable {
    public static final Parcelable.Creator<TextStickerConfig> CREATOR = new Parcelable.Creator<TextStickerConfig>() {
        @Override
        public TextStickerConfig createFromParcel(Parcel source) {
            return new TextStickerConfig(source.readString(), (Paint.Align) source.readSerializable(),
                    source.readParcelable(FontAsset.class.getClassLoader()), source.readInt(), source.readInt());
        }

        @Override
        public TextStickerConfig[] newArray(int size) {
            return new TextStickerConfig[size];
        }
    };

    private String text;
    private Paint.Align align;
    private FontAsset font;
    private int color;
    private int backgroundColor;

    public TextStickerConfig(String text, Paint.Align align, FontAsset font, int color, int backgroundColor) {
        this.text = text;
        this.align = align;
        this.font = font;
        this.color = color;
        this.backgroundColor = backgroundColor;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Paint.Align getAlign() {
        return align;
    }

    public void setAlign(Paint.Align align) {
        this.align = align;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public FontAsset getFont() {
        return font;
    }

    public void setFont(FontAsset font) {
        this.font = font;
    }

    /** Copies an outside font in before it is drawn (off the main thread). */
    public void loadExternalFont() {
        if (font != null) {
            font.cacheExternalAsset();
        }
    }

    public Typeface getTypeface() {
        Typeface typeface = font != null ? font.getTypeface() : null;
        return typeface != null ? typeface : Typeface.DEFAULT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeSerializable(align);
        dest.writeParcelable(font, flags);
        dest.writeInt(color);
        dest.writeInt(backgroundColor);
    }
}
