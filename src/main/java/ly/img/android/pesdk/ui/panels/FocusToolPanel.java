package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import com.symero.planyourgramScheduler.R;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.adapter.i_2;
import ly.img.android.pesdk.ui.model.state.UiConfigFocus;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.FocusOption;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;
import ly.img.android.pesdk.ui.widgets.SeekSliderListener;
import ly.img.android.pesdk.utils.SetVisibilityAnimatorListener;

/**
 * A {@link ToolPanel} to manage the {@link FocusSettings}
 * It combines a {@link SeekSlider} and a {@link HorizontalListView} to manage the options
 */
public class FocusToolPanel extends AbstractToolPanel implements SeekSliderListener, i_2
{
  /**
   * {@link SeekSlider} for the tool panel
   */
  public SeekSlider seekSlider;
  /**
   * {@link UiConfigFocus} for the tool panel
   */
  public final UiConfigFocus focusConfig;
  /**
   * {@link FocusSettings} for the tool panel
   */
  public final FocusSettings focusSettings;
  /**
   * Option list view for the tool panel
   */
  public HorizontalListView optionListView;

  /**
   * Default {@link ToolPanel} constructor for dependency injection.
   *
   * @param stateHandler the {@link StateHandler} of the editor session
   */
  @Keep
  public FocusToolPanel(final StateHandler stateHandler)
  {
    super(stateHandler);
    this.focusSettings = stateHandler.getSettingsModel(FocusSettings.class);
    this.focusConfig = stateHandler.getSettingsModel(UiConfigFocus.class);
  }

  @Override
  public Class[] getHistorySettings()
  {
    return new Class[]{FocusSettings.class};
  }

  @Override
  public int getLayoutResource()
  {
    return R.layout.imgly_panel_tool_focus;
  }

  @Override
  public void onAttached(final Context context, final View view)
  {
    focusSettings.setInEditMode(true);
    seekSlider = (SeekSlider) view.findViewById(R.id.seekBar);
    if (focusSettings.getFocusMode() == FocusSettings.MODE.NO_FOCUS)
    {
      seekSlider.setAlpha(0);
      // With no focus, the slider starts fully transparent, so the delayed show animation below
      // does not flash it.
      seekSlider.post(new a0_2(FocusToolPanel.this, 1));
    }
    seekSlider.setMin(0);
    seekSlider.setMax(1);
    // 200 steps over the range 0 to 1 gives a step size of 0.005.
    seekSlider.setSteps(200);
    seekSlider.setValue(focusSettings.getIntensity());
    seekSlider.setOnSeekBarChangeListener(this);

    optionListView = (HorizontalListView) view.findViewById(R.id.optionList);
    ItemListAdapter itemListAdapter = new ItemListAdapter();
    // Initial select the focus option entry
    ArrayList items = focusConfig.getOptionList();
    FocusOption initOption = null;
    // No break in the loop, so if several options share a mode, the last match is selected. If
    // none matches, the selection is null.
    for (FocusOption entry : (ArrayList<FocusOption>) items)
    {
      if (entry.getFocusMode() == focusSettings.getFocusMode())
      {
        initOption = entry;
      }
    }
    itemListAdapter.setItems(items);
    itemListAdapter.itemClickListener = this;
    itemListAdapter.setSelectedItem(initOption);
    optionListView.setAdapter(itemListAdapter);

    // Animate the seek slider for any option except no focus
    animateSliderVisibility(FocusSettings.MODE.NO_FOCUS != focusSettings.getFocusMode(),true);
  }

  /**
   * This method animates the seek slider and shows or hides it based on the parameter
   * showSliderAnim
   *
   * @param showSliderAnim   {@code true} to display the seek slider bar, {@code false} to hide the seek slider
   * @param withInitialDelay Set to true to execute with an initial delay
   */
  public void animateSliderVisibility(boolean showSliderAnim, boolean withInitialDelay)
  {
    AnimatorSet translationAnimatorSet = new AnimatorSet();
    translationAnimatorSet.playTogether(
        ObjectAnimator.ofFloat(seekSlider, "alpha", seekSlider.getAlpha(), showSliderAnim ? 1 : 0),
        ObjectAnimator.ofFloat(seekSlider, "translationY", seekSlider.getTranslationY(),
            showSliderAnim ? 0 : seekSlider.getHeight()
        )
    );
    if (showSliderAnim)
    {
      int[] point = new int[2];
      seekSlider.getLocationOnScreen(point);
      // Resting top of the slider on screen, ignoring the current slide offset. -1 signals that
      // there is no overlap with the stage.
      int whiteSpaceStart = (int) (point[1] - seekSlider.getTranslationY());
      updateStageOverlapping(whiteSpaceStart);
    }
    else
    {
      updateStageOverlapping(-1);
    }
    translationAnimatorSet.addListener(new SetVisibilityAnimatorListener(seekSlider));
    if (withInitialDelay)
    {
      // On attach, the delay lets the panel's own 300 ms show animation finish first.
      translationAnimatorSet.setStartDelay(300);
    }
    translationAnimatorSet.setDuration(300);
    translationAnimatorSet.start();
  }

  @Override
  public int onBeforeDetach(final View view, final boolean apply)
  {
    focusSettings.setInEditMode(false);
    return super.onBeforeDetach(view, apply);
  }

  @Override
  public void onDetached()
  {
    if (seekSlider != null)
    {
      seekSlider.setOnSeekBarChangeListener(null);
    }
  }

  @Override
  public void onItemClick(final DataSourceInterface item)
  {
    FocusOption focusOption = (FocusOption) item;
    FocusSettings.MODE focusMode = focusOption.getFocusMode();
    focusSettings.setFocusMode(focusMode);

    // Animate the seek slider for any option except no focus
    animateSliderVisibility(FocusSettings.MODE.NO_FOCUS != focusSettings.getFocusMode(),false);
  }

  @Override
  public void onProgressChanged(final SeekSlider seekSlider, final float progress)
  {
    focusSettings.setIntensity(progress);
    // The intensity setter alone is not relied on to redraw, so the preview is marked dirty here.
    focusSettings.callPreviewDirty();
  }

  @Override
  public void onSeekSliderChanged(final SeekSlider seekSlider)
  {
  }

  @Override
  public Animator createShowAnimator(final View view)
  {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(view, "alpha", 0, 1),
        ObjectAnimator.ofFloat(view, "translationY", optionListView.getHeight(), 0)
    );
    animatorSet.addListener(new SetVisibilityAnimatorListener(view));
    animatorSet.setDuration(
        "imgly_tool_focus".equals(getStateHandler().getStateModel(UiStateMenu.class).getMenuId()) ?
            0 : 300);
    return animatorSet;
  }

  @Override
  public Animator createExitAnimator(final View view)
  {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(view, "alpha", 1, 0),
        ObjectAnimator.ofFloat(view, "translationY", 0, optionListView.getHeight())
    );
    animatorSet.addListener(new SetVisibilityAnimatorListener(view));
    animatorSet.setDuration(300);
    return animatorSet;
  }
}
