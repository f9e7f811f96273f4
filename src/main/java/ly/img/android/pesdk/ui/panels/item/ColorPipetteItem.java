package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.backend.model.config.ColorAsset;
import ly.img.android.pesdk.ui.viewholder.ColorViewHolder;

/**
 * Color item for the color pipette, it holds the last picked color and the pipette position.
 */
public class ColorPipetteItem extends ColorItem {

  public static final Parcelable.Creator<ColorPipetteItem> CREATOR =
      new ly.img.android.pesdk.backend.text_design.layout.MultiTypeParcelCreator(29);

  /**
   * Shadows the parent's data field; it holds the same object cast to ColorPickerAsset.
   */
  private ColorPickerAsset data;

  /**
   * -1 means no position has been recorded yet.
   */
  private float pipettePositionX = -1;
  private float pipettePositionY = -1;

  /**
   * Create Color picker item with name.
   *
   * @param name name of the item
   */
  public ColorPipetteItem(String name) {
    super(name, new ColorPickerAsset(0));
    // Caches the cast asset; the parent must already hold a ColorPickerAsset or the cast throws.
    data = (ColorPickerAsset) super.getData();
  }

  /**
   * Create color picker item with name res id.
   *
   * @param nameRes name of the item to find in resources
   */
  public ColorPipetteItem(int nameRes) {
    super(nameRes, new ColorPickerAsset(0));
    data = (ColorPickerAsset) super.getData();
  }

  /**
   * Create color select item from parcel
   *
   * @param in parcel to read data from
   */
  public ColorPipetteItem(Parcel in) {
    super(in);
    // Throws ClassCastException if the parcel restored any asset other than a ColorPickerAsset.
    data = (ColorPickerAsset) super.getData();
  }

  @Override
  public int getLayout() {
    return R.layout.imgly_list_item_color_pipette;
  }

  @NonNull
  @Override
  public Class<? extends ly.img.android.pesdk.ui.adapter.c_2> getViewHolderClass() {
    return ColorViewHolder.class;
  }

  @Override
  public boolean equals(Object o) {
    // Only pipette items can be equal to each other, but a plain ColorItem may still report
    // equality the other way round.
    if (!(o instanceof ColorPipetteItem)) {
      return false;
    }
    final ColorPickerAsset inData = ((ColorPipetteItem) o).data;
    return data.equals(inData);
  }

  @Override
  public boolean hasStaticThumbnail() {
    return false;
  }

  @Override
  public Bitmap getThumbnailBitmap(final int size) {
    final int[] colors = new int[2];
    colors[0] = colors[1] = data.getColor();
    return Bitmap.createBitmap(colors, 1, 1, Bitmap.Config.ARGB_8888);
  }

  @Override
  public Bitmap getThumbnailBitmap() {
    return getThumbnailBitmap(1);
  }

  @Override
  public boolean isSelectable() {
    return true;
  }

  @Override
  public int hashCode() {
    return data.hashCode();
  }

  /**
   * returns the ColorPickerAsset
   *
   * @return the ColorAsset, should be a ColorPickerAsset
   */
  @Override
  public ColorAsset getData() {
    return data;
  }

  /**
   * Returns true if there is a valid position
   *
   * @return true if there is a valid position
   */
  public boolean hasLastPipettePosition() {
    // Requires both coordinates to be non-negative; -1 marks an unset position.
    return pipettePositionX >= 0 && pipettePositionY >= 0;
  }

  /**
   * Returns the x position of the color pipette
   *
   * @return x position of the pipette if any, otherwise -1
   */
  public float getPipettePositionX() {
    return pipettePositionX;
  }

  /**
   * sets the x position
   *
   * @param pipettePositionX position of the pipette
   */
  public void setPipettePositionX(final float pipettePositionX) {
    this.pipettePositionX = pipettePositionX;
  }

  /**
   * Returns the y position of the color pipette
   *
   * @return y position of the pipette if any, otherwise -1
   */
  public float getPipettePositionY() {
    return pipettePositionY;
  }

  /**
   * sets the y position
   *
   * @param pipettePositionY position of the pipette
   */
  public void setPipettePositionY(final float pipettePositionY) {
    this.pipettePositionY = pipettePositionY;
  }

  /**
   * Set the color of the pipette item, so it can reflect the last selected color
   *
   * @param color color that reflects the last selected color of the pipette
   */
  public void setColor(@ColorInt int color) {
    // Changes the color in place, so the hashCode of this item changes too; update it only outside
    // hashed collections.
    data.setColor(color);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The pipette position is not written, so it falls back to -1 after unparceling.
    super.writeToParcel(dest, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Special object to hold color pipette selection
   */
  public static class ColorPickerAsset extends ColorAsset {

    public static final Parcelable.Creator<ColorPickerAsset> CREATOR
        = new Parcelable.Creator<ColorPickerAsset>() { // e_2(), R8-merged, in no file
      @Override public ColorPickerAsset createFromParcel(Parcel source) { return new ColorPickerAsset(source); }
      @Override public ColorPickerAsset[] newArray(int size) { return new ColorPickerAsset[size]; }
    };

    /**
     * Shadows the base color; getColor reads this field, which starts as the base color.
     */
    private int color;

    /**
     * Create new ColorPickerAsset with given color
     *
     * @param color color passed to the base asset
     */
    public ColorPickerAsset(@ColorInt int color) {
      super(color);
      this.color = color;
    }

    /**
     * Create new ColorPickerAsset from parcel
     *
     * @param in parcel to read data from
     */
    public ColorPickerAsset(final Parcel in) {
      super(in);
      this.color = super.getColor();
    }

    @ColorInt
    @Override
    public int getColor() {
      // Returns the constructor color until setColor is called.
      return color;
    }

    /**
     * Set the last selected color
     *
     * @param color last selected color
     */
    public void setColor(@ColorInt int color) {
      this.color = color;
    }

    @Override
    public boolean equals(final Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      // Base equality must also hold before the color is compared.
      if (!super.equals(o)) return false;

      final ColorPickerAsset that = (ColorPickerAsset) o;

      // The field is not parceled, so a restored asset compares with color 0.
      return color == that.color;

    }

  }
}
