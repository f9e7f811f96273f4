package ly.img.android.pesdk.ui.widgets;

/**
 * Callback for slider value changes and for the end of an interaction.
 */
public interface x_2 {
  void F(SeekSlider seekSlider, float f);

  void I(SeekSlider seekSlider);
}
