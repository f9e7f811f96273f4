/*
 * Pushes a pending value to an ImgLyFloatSlider's seek bar and clears the slider's syncTask. The
 * bar's maximum works out to steps whenever maxValue differs from minValue.
 */
package ly.img.android.pesdk.ui.widgets;

import android.widget.ProgressBar;

public final class s_2 implements Runnable {
  public float b;
  public float c;
  public float d;
  public int e;
  public final ImgLyFloatSlider f;

  public s_2(ImgLyFloatSlider slider) {
    this.f = slider;
  }

  @Override public final void run() {
    this.f.syncTask = null;
    float sVal = this.b;
    float min = this.c;
    float max = this.d;
    int sProgressRange = this.e;
    float sliderMax = this.f.maxValue;
    float sliderMin = this.f.minValue;
    int sliderSteps = this.f.steps;
    int maxProgress = Math.round(
        (Math.min(Math.max(sliderMax, sliderMin), sliderMax) - sliderMin)
        / (sliderMax - sliderMin) * sliderSteps);
    ProgressBar seekBar = this.f.seekBar;
    seekBar.setMax(maxProgress);
    // The value b is clamped into c..d and then scaled onto 0..e. With c..d of 0..1 and e of 100,
    // a value of 0.5 gives 50 and 1.5 gives 100.
    int progress = Math.round(
        (Math.min(Math.max(sVal, min), max) - min)
        / (max - min) * sProgressRange);
    seekBar.setProgress(progress);
  }
}
