/*
 * Lets the user pick a filter and set its intensity, with both values kept in the shared
 * FilterSettings. On attach, the panel fills an adapter from the UiConfigFilter list, marks the
 * filter already stored in FilterSettings, scrolls to it, and sets the seek slider from the stored
 * intensity. Clicking a FilterItem resolves its FilterAsset through AssetConfig, stores it, and
 * animates the slider's neutral point, value and visibility depending on whether that asset has an
 * intensity config. Moving the slider writes straight back to FilterSettings. The show and exit
 * animators slide the whole panel by the option list's height.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.backend.filter.FilterAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.adapter.ItemDataSource;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.adapter.i_2;
import ly.img.android.pesdk.ui.model.state.UiConfigFilter;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.ui.panels.item.AbstractItem;
import ly.img.android.pesdk.ui.panels.item.FilterItem;
import ly.img.android.pesdk.ui.panels.item.FolderItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;
import ly.img.android.pesdk.ui.widgets.SeekSliderListener;
import ly.img.android.pesdk.utils.SetVisibilityAnimatorListener;

/**
 * This {@link ToolPanel} is used to manage the filter options
 */
public class FilterToolPanel extends AbstractToolPanel implements
    i_2, SeekSliderListener
{
  /**
   * SeekSlider to set the filter intensity
   */
  public SeekSlider seekSlider;
  /**
   * Filter options as list
   */
  public HorizontalListView optionListView;
  /**
   * {@link ItemListAdapter} to manage the filter options
   */
  public ItemListAdapter listAdapter;
  /**
   * {@link FilterSettings} of the editor to manage the selected filter options
   */
  public final FilterSettings filterSettings;
  /**
   * {@link AssetConfig} of the editor to manage the available filter assets
   */
  public final AssetConfig assetConfig;

  /**
   * Default {@link ToolPanel} constructor for dependency injection.
   *
   * @param stateHandler the {@link StateHandler} of the editor session
   */
  @Keep
  public FilterToolPanel(final StateHandler stateHandler)
  {
    // The two settings models are fetched once here, so every later read and write in this panel
    // goes to the same editor session state.
    super(stateHandler);
    this.filterSettings = stateHandler.getSettingsModel(FilterSettings.class);
    this.assetConfig = stateHandler.getSettingsModel(AssetConfig.class);
  }

  @Override
  public Class[] getHistorySettings()
  {
    // Only FilterSettings is named here, so the history covers the filter choice and intensity and
    // nothing else changed by this panel.
    return new Class[]{FilterSettings.class};
  }

  @Override
  public int getLayoutResource()
  {
    return R.layout.imgly_panel_tool_filter;
  }

  @Override
  public void onAttached(final Context context, final View view)
  {
    seekSlider = (SeekSlider) view.findViewById(R.id.seekBar);
    optionListView = (HorizontalListView) view
        .findViewById(R.id.optionList);

    // initialize filter option list
    DataSourceIdItemList<AbstractIdItem> items = getStateHandler().getSettingsModel(UiConfigFilter.class).getFilterList();
    // This builds a fresh adapter on every attach, so selection state from an earlier attach does
    // not carry over.
    listAdapter = new ItemListAdapter();
    listAdapter.setItems(items);
    listAdapter.itemClickListener = this;

    // init current selected filter option
    AbstractIdItem item = items.findById(filterSettings.getFilter().getId(), true);
    ItemDataSource dataSource = listAdapter.dataSource;
    if (dataSource != null)
    {
      listAdapter.notifyItemChanged(listAdapter.getSelectedPosition(), new Object());
      // Open the folder that contains the selected item
      if (item instanceof AbstractIdItem)
      {
        // The search stops at the first FolderItem whose contains check accepts the item.
        for (int i = 0; i < dataSource.k().size(); i++)
        {
          AbstractItem listItem = dataSource.j(i);
          if (listItem instanceof FolderItem)
          {
            FolderItem folderItem = (FolderItem) listItem;
            if (folderItem.contains(item))
            {
              dataSource.p(folderItem);
              break;
            }
          }
        }
      }
      // The field is assigned directly here; the setSelectedItem call used by the other panels is
      // not used.
      listAdapter.selectedItem = item;
      listAdapter.notifyItemChanged(listAdapter.getSelectedPosition(), new Object());
    }

    optionListView.setAdapter(listAdapter);

    // This runs after setAdapter, so the list is already attached when the restored item goes
    // through the adapter's click handling.
    listAdapter.handleItemClick(item);
    RecyclerView.Adapter adapter = optionListView.getAdapter();
    if (adapter instanceof ItemListAdapter)
    {
      // With an offset of 0, scrollToPositionWithOffset puts the selected item at the list's
      // leading edge.
      int index = ((ItemListAdapter) adapter).dataSource.k().indexOf(item);
      optionListView.linearLayoutManager.scrollToPositionWithOffset(index, 0);
    }

    // init seek slider
    if (seekSlider != null)
    {
      // With a 0..1 range and 255 steps, each step is 1/255, about 0.0039, so a stored intensity
      // of 0.5 lies between step 127 and step 128.
      seekSlider.setMin(0);
      seekSlider.setMax(1);
      seekSlider.setSteps(255);
      seekSlider.setValue(filterSettings.getIntensity());
      seekSlider.setOnSeekBarChangeListener(this);
      // The slider starts pushed down by its own height, and onItemClick animates it back to 0
      // only when the chosen filter has an intensity config.
      seekSlider.setTranslationY(seekSlider.getHeight());

    }
  }

  @Override
  public void onDetached()
  {

  }

  @Override
  public void onItemClick(final DataSourceInterface item)
  {
    AbstractIdItem filterItem = (AbstractIdItem) item;
    if (filterItem instanceof FilterItem)
    {
      // Items whose data cannot be resolved from the asset map give null, and the check below then
      // leaves the settings untouched.
      FilterAsset newFilter = filterItem.getData(
          assetConfig.getAssetMap(
              FilterAsset.class));
      if (newFilter != null)
      {
        FilterAsset oldFilter = filterSettings.getFilter();
        // Only the default intensities of the old and new filters are compared; the user's current
        // slider value plays no part in the check.
        float defaultIntensity = newFilter.getDefaultIntensityValue();
        // Check for seek slider != null means panel shown
        if (seekSlider != null)
        {
          // Set the snap values always
          seekSlider.setSnapValue(defaultIntensity);
          // Check whether the new filter has another default intensity than the previous filter
          if (defaultIntensity != oldFilter.getDefaultIntensityValue())
          {
            seekSlider.setSnapValue(defaultIntensity);
            // When the defaults differ, the stored intensity is reset to the new filter's default,
            // and the slider's value and neutral point are animated to match.
            filterSettings.setIntensity(defaultIntensity);
            // Get the neutral start point of the new filter
            float nextSliderTY = newFilter.getNeutralStartPoint();
            // Animate values on seekslider value change
            if (seekSlider != null)
            {
              AnimatorSet translationAnimatorSet = new AnimatorSet();
              translationAnimatorSet
                  .playTogether(
                      ObjectAnimator
                          .ofFloat(seekSlider, "neutralStartPoint",
                              seekSlider.getNeutralStartPoint(),
                              nextSliderTY
                          ),
                      ObjectAnimator.ofFloat(seekSlider, "value",
                          seekSlider.getValue(), defaultIntensity
                      ));
              translationAnimatorSet.start();
            }
          }
          // Otherwise only change seek slider neutral point
          else
          {
            // When the defaults are equal, the neutral point jumps without animation, and the
            // intensity the user set is kept for the new filter.
            seekSlider.setNeutralStartPoint(newFilter.getNeutralStartPoint());
          }
        }
        // The asset is stored only after the slider work above, which still needs the old filter
        // from getFilter for its comparison.
        filterSettings.setFilter(newFilter);

        optionListView.scrollToEntity(filterItem);
        final boolean isVisible = newFilter.hasIntensityConfig();
        // Check for seek slider != null means panel shown
        if (seekSlider != null)
        {
          AnimatorSet translationAnimatorSet = new AnimatorSet();
          translationAnimatorSet.playTogether(
              ObjectAnimator
                  .ofFloat(seekSlider, "alpha", seekSlider.getAlpha(),
                      isVisible ? 1 : 0
                  ),
              ObjectAnimator
                  .ofFloat(seekSlider, "translationY",
                      seekSlider.getTranslationY(),
                      isVisible ? 0 : seekSlider.getHeight()
                  ));
          if (isVisible)
          {
            int[] point = new int[2];
            seekSlider.getLocationOnScreen(point);
            // Subtracting the current translation gives the slider's resting screen Y: a slider
            // drawn at y 1500 while shifted 120 down rests at 1380, and that value is passed on.
            int whiteSpaceStart = (int) (point[1] -
                seekSlider.getTranslationY());
            updateStageOverlapping(whiteSpaceStart);
          }
          else
          {
            // A hidden slider passes -1 in place of a screen position.
            updateStageOverlapping(-1);
          }

          translationAnimatorSet.addListener(
              new SetVisibilityAnimatorListener(seekSlider));
          translationAnimatorSet.start();
        }
      }
    }
  }

  @Override
  public void onProgressChanged(final SeekSlider seekSlider, final float progress)
  {
    // Every progress callback writes straight into FilterSettings, so intensity changes take
    // effect while the slider is still being dragged.
    filterSettings.setIntensity(progress);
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
        ObjectAnimator
            .ofFloat(view, "translationY", optionListView.getHeight(), 0)
    );
    animatorSet.addListener(new SetVisibilityAnimatorListener(view));
    // The duration is 0 when the current menu id equals "imgly_tool_filter", so the panel appears
    // at once in that case; otherwise it animates over 300 ms.
    animatorSet
        .setDuration(
            "imgly_tool_filter".equals(
                getStateHandler().getStateModel(UiStateMenu.class).getMenuId()) ?
                0 : 300
        );
    return animatorSet;
  }

  @Override
  public Animator createExitAnimator(final View view)
  {
    AnimatorSet animatorSet = new AnimatorSet();
    // Exit mirrors the show animation: the panel fades out and moves down by the option list's
    // height over a fixed 300 ms.
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(view, "alpha", 1, 0),
        ObjectAnimator
            .ofFloat(view, "translationY", 0, optionListView.getHeight())
    );
    animatorSet.addListener(new SetVisibilityAnimatorListener(view));
    animatorSet.setDuration(300);
    return animatorSet;
  }
}
