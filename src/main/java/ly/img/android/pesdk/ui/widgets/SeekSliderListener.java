/*
 * Callbacks a SeekSlider reports to: a new float value, and any change of the slider itself.
 */
package ly.img.android.pesdk.ui.widgets;

public interface SeekSliderListener {
  void onProgressChanged(SeekSlider seekSlider, float value);

  void onSeekSliderChanged(SeekSlider seekSlider);
}
