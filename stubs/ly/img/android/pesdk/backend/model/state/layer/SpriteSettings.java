/*
 * Stand-in for the photo editor SDK's sprite settings interface (not served, not in the tree): what a
 * sticker's or text's layer settings answer about its colours, placement and flips (the members that
 * SpriteLayerSettings implements).
 */
package ly.img.android.pesdk.backend.model.state.layer;

import android.graphics.ColorMatrix;

public interface SpriteSettings {
    void flagColorMatrixInvalid();

    void updateColorMatrixIfNeeded();

    ColorMatrix getColorMatrix();

    SpriteSettings setColorMatrix(ColorMatrix filter);

    double getStickerX();

    double getStickerY();

    float getStickerRotation();

    SpriteSettings setStickerRotation(float rotation);

    SpriteSettings flipVertical();

    SpriteSettings flipHorizontal();

    boolean isHorizontalFlipped();

    int getColorizeColor();

    void setColorizeColor(int color);

    int getInkColor();

    void setInkColor(int color);

    void setStickerColorizeColor(int color);

    void setStickerInk(int color);

    int getSolidColor();

    void setSolidColor(int color);

    void setStickerSolidColor(int color);

    void setStickerTint(int color);

    int getTintColor();

    void setTintColor(int color);
}
