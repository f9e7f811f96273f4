/*
 * A float-valued slider wrapping an inflated SeekBar whose integer progress runs from 0 to steps.
 * onProgressChanged maps user drags back into value between minValue and maxValue. Each setter
 * stores its field and hands the current value, steps and range to a single task posted to the
 * view's queue. Touches anywhere on the layout are shifted into the seek bar's coordinates and
 * forwarded to it.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.symero.planyourgramScheduler.IterableUtils;
import com.symero.planyourgramScheduler.R;

import editor.StateRelativeLayout;
import ly.img.android.pesdk.utils.Marker;

/**
 * A seek bar which is maintained by values instead of progress steps.
 */
public class ImgLyFloatSlider extends StateRelativeLayout implements SeekBar.OnSeekBarChangeListener {

  public final SeekBar seekBar;
  public float minValue = 0;
  public float maxValue = 1;
  public int steps = 1000;
  public float value = 0;

  public s_2 syncTask = null;

  public ImgLyFloatSlider(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs, 0);

    View root = View.inflate(context, R.layout.imgly_widget_slider, this);
    seekBar = root.findViewById(R.id.seekBarSlider);
    seekBar.setOnSeekBarChangeListener(this);
  }

  public void setOnSeekBarChangeListener(Marker l) {
    // mute
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Clamps progress into 0..steps; with steps 1000, progress 250 gives a percentage of 0.25,
    // which IterableUtils.interpolate turns into a value between minValue and maxValue.
    final int clippedProgress = Math.min(Math.max(progress, 0), steps);
    final float percentage = clippedProgress / (float) steps;
    final float newValue = IterableUtils.interpolate(maxValue, minValue, percentage, minValue);
    // Only user-driven changes update value, so progress set from code does not feed back into it.
    if (fromUser) {
      value = newValue;
    }
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
    //intentional
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
    //intentional
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    super.onTouchEvent(event);
    // Shifts x by the seek bar's left position so a touch in layout coordinates lands at the same
    // spot on the seek bar; returning true keeps the rest of the gesture coming here.
    event.offsetLocation(-seekBar.getX(), 0.0f);
    seekBar.onTouchEvent(event);
    return true;
  }

  public final void updateSyncTask() {
    // A task is created and posted only when none is held; otherwise the held task just receives
    // the newer numbers, so several setter calls in a row share one post.
    if (syncTask == null) {
      syncTask = new s_2(ImgLyFloatSlider.this);
      post(syncTask);
    }
    syncTask.b = value;
    syncTask.e = steps;
    syncTask.c = minValue;
    syncTask.d = maxValue;
  }

  public float getMin() {
    return minValue;
  }

  public void setMin(float min) {
    minValue = min;
    updateSyncTask();
  }

  public float getMax() {
    return maxValue;
  }

  public void setMax(float max) {
    maxValue = max;
    updateSyncTask();
  }

  public int getSteps() {
    return steps;
  }

  public void setSteps(int steps) {
    this.steps = steps;
    updateSyncTask();
  }

  public float getValue() {
    return value;
  }

  public void setValue(float value) {
    this.value = value;
    updateSyncTask();
  }

  public float getPercentageProgress() {
    final float sliderEncoding = seekBar.getProgress();
    final int maxPosEncoding =
        Math.round((Math.min(Math.max(maxValue, minValue), maxValue) - minValue) / (maxValue - minValue) * steps);

    return sliderEncoding / maxPosEncoding;
  }

  public void setPercentageProgress(float percentage) {
    // Encode maximum value
    final int maxPosEncoding =
        Math.round((Math.min(Math.max(maxValue, minValue), maxValue) - minValue) / (maxValue - minValue) * steps);
    // For example, range -1..1 with 1000 steps and percentage 0.25 encodes to 250, which sets
    // value to 2 * 0.25 - 1 = -0.5.
    final int sliderEncoding = Math.round(maxPosEncoding * percentage);
    setValue((maxValue - minValue) * ((float) Math.min(Math.max(sliderEncoding, 0), steps) / steps) + minValue);
  }
}
