package app.databinding;

import android.widget.LinearLayout;

/**
 * Holds the photo options panel of the main screen: its root, given again as the panel, and the
 * six option rows.
 */
public final class ItemBinding implements j5.a {
  public final LinearLayout containerPhotosOptions;

  public final LinearLayout optionDelete;

  public final LinearLayout optionPin;

  public final LinearLayout optionRecreate;

  public final LinearLayout optionSwap;

  public final LinearLayout optionToMedia;

  public final LinearLayout optionUnpin;

  public final LinearLayout root;

  public ItemBinding(LinearLayout root, LinearLayout containerPhotosOptions,
      LinearLayout optionDelete, LinearLayout optionPin, LinearLayout optionRecreate,
      LinearLayout optionSwap, LinearLayout optionToMedia, LinearLayout optionUnpin) {
    this.root = root;
    this.containerPhotosOptions = containerPhotosOptions;
    this.optionDelete = optionDelete;
    this.optionPin = optionPin;
    this.optionRecreate = optionRecreate;
    this.optionSwap = optionSwap;
    this.optionToMedia = optionToMedia;
    this.optionUnpin = optionUnpin;
  }
}
