package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import com.symero.planyourgramScheduler.R;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.state.ColorPipetteState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.adapter.i_2;
import ly.img.android.pesdk.ui.panels.item.ColorItem;
import ly.img.android.pesdk.ui.panels.item.ColorPipetteItem;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.colorpicker.ColorPickerView;
import ly.img.android.pesdk.utils.SetVisibilityAnimatorListener;
import app.ui.slider.ColorPickerListener;

/**
 * Abstract {@link ToolPanel} to generate tools with options in special colors
 */
@Keep
public abstract class ColorOptionToolPanel extends AbstractToolPanel implements
    i_2, ColorPickerListener
{
  /**
   * Layout resource id of the panel
   */
  private static final int LAYOUT = R.layout.imgly_panel_tool_color;
  /**
   * List adapter to manage the color items
   */
  private ItemListAdapter listAdapter;
  /**
   * List view to choose the color options
   */
  private HorizontalListView listView;
  /**
   * Color picker view to choose a color
   */
  public ColorPickerView colorPicker;
  /**
   * Item the user last clicked; clicking the same item again toggles the color picker instead of
   * only re-applying it. Starts null, so the first click never toggles.
   */
  private ColorItem currentColorConfig = null;
  /**
   * Tracks the picker's shown state for toggleColorPicker; it starts hidden to match onAttached,
   * which moves the picker down and sets it GONE.
   */
  private boolean colorPickerIsVisible = false;
  /**
   * Animator of the last picker toggle, cancelled when the picker is toggled again.
   */
  private AnimatorSet colorPickerAnimator = null;
  private final ColorPipetteState colorPipetteState;

  /**
   * Default {@link ToolPanel} constructor for dependency injection.
   *
   * @param stateHandler the {@link StateHandler} of the editor session
   */
  @Keep
  public ColorOptionToolPanel(StateHandler stateHandler)
  {
    super(stateHandler);
    this.colorPipetteState = getStateHandler().getSettingsModel(
        ColorPipetteState.class);
  }

  /**
   * Get the current chosen color for the tool.<br>
   * Called from {@link ColorOptionToolPanel#setSelection()} to return the
   * already chosen color for the tool.
   *
   * @return the chosen color as int
   * @see ColorOptionToolPanel#setSelection()
   */
  public abstract int getColor();

  /**
   * Return the configured list of {@link ColorItem} objects for the tool.
   *
   * @return the {@link ArrayList} of the {@link ColorItem} for this tool
   */
  public abstract ArrayList<ColorItem> getColorList();

  @Override
  public int getLayoutResource()
  {
    return LAYOUT;
  }

  @Override
  public void onAttached(final Context context, final View view)
  {
    listView = (HorizontalListView) view.findViewById(R.id.optionList);
    colorPicker = (ColorPickerView) view.findViewById(R.id.colorPicker);
    if (colorPicker != null)
    {
      // Starts the picker shifted down by its own height so the first toggle can slide it up to 0.
      // If the view is not laid out yet, the height is 0 and no offset is applied.
      colorPicker.setTranslationY(colorPicker.getHeight());
      colorPicker.setVisibility(View.GONE);
      colorPicker.setListener(this);
    }
    if (listView != null)
    {
      listAdapter = new ItemListAdapter();
      listAdapter.setItems(getColorList());
      listAdapter.itemClickListener = this;
      listView.setAdapter(listAdapter);
      // Runs only once the adapter has items, because setSelection reads both the adapter and the
      // list view.
      setSelection();
    }
  }

  /**
   * Called by a new chosen color from color picker
   * {@link ColorOptionToolPanel#colorPicker}
   * if the color picker is available.<br>
   * Override this method if you have no color picker in your tool panel.
   *
   * @param color the chosen color
   */
  @Override
  public void onColorPickerSelection(int color)
  {
    setColor(color);
  }

  @Override
  public void onDetached()
  {

  }

  @Override
  public int onBeforeDetach(View view, boolean animated)
  {
    // Leaves pipette edit mode before the panel detaches, so the pipette does not stay active
    // after the tool is closed.
    colorPipetteState.setInEditMode(false);
    return super.onBeforeDetach(view, animated);
  }

  @Override
  public void onItemClick(DataSourceInterface item)
  {
    onItemClick((ColorItem) item);
  }

  /**
   * Help method to set the color picker color via pipette
   */
  public void setPipetteColor()
  {
    // Pipette colors are applied only while the pipette is in edit mode. Otherwise the call does
    // nothing.
    if (colorPipetteState.isInEditMode())
    {
      setColor(colorPipetteState.getSmoothColor());
    }
  }

  /**
   * This method is called by a new chosen color from a {@link ColorItem} or via
   * pipette tool {@link ColorOptionToolPanel#setPipetteColor()}.<br>
   * Override this method if you don't use color pickers. Only then you need to
   * care about color state if color is already changed.
   *
   * @param colorItem the generated {@link ColorItem}
   */
  public void onItemClick(ColorItem colorItem)
  {
    // A second click on the same item toggles the picker. The color is still set again below, so
    // the tool and picker stay in sync.
    if (colorItem.equals(currentColorConfig))
    {
      toggleColorPicker();
    }
    currentColorConfig = colorItem;
    final int colorItemColor = colorItem.getData().getColor();
    setColor(colorItemColor);
    // This assumes the layout has a color picker and an option list. onAttached allows both to be
    // missing, but this method does not check for that.
    colorPicker.setSelectedColor(colorItemColor);
    listView.scrollToEntity(colorItem);
    // The pipette is active only while its item is selected and the picker is hidden.
    // toggleColorPicker keeps this rule when the picker opens or closes.
    if (colorItem instanceof ColorPipetteItem && !colorPickerIsVisible)
    {
      ColorPipetteItem pipetteItem = (ColorPipetteItem) colorItem;
      if (pipetteItem.hasLastPipettePosition())
      {
        colorPipetteState.setPosition(
            pipetteItem.getPipettePositionX(),
            pipetteItem.getPipettePositionY()
        );
        // Restoring the saved pipette position marks the color dirty, so the color at that point
        // is sampled again instead of reusing a stale one.
        colorPipetteState.setColorDirtyFlag();
      }
      colorPipetteState.setInEditMode(true);
    }
    else
    {
      colorPipetteState.setInEditMode(false);
    }
  }

  /**
   * Set the chosen color for the tool.<br>
   * Called from {@link ColorOptionToolPanel#onItemClick} to set the new chosen
   * color to the tool.
   *
   * @param color the current new chosen color
   * @see ColorOptionToolPanel#onItemClick
   */
  public abstract void setColor(int color);

  @Override
  public Animator createShowAnimator(View view)
  {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(view, "alpha", 0, 1),
        ObjectAnimator.ofFloat(view, "translationY", listView.getHeight(), 0)
    );
    animatorSet.addListener(new SetVisibilityAnimatorListener(view));
    animatorSet.setDuration(300);
    return animatorSet;
  }

  @Override
  public Animator createExitAnimator(View view)
  {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(view, "alpha", 1, 0),
        ObjectAnimator
            .ofFloat(view, "translationY", 0, listView.getHeight()));
    animatorSet.addListener(new SetVisibilityAnimatorListener(view));
    animatorSet.setDuration(300);
    return animatorSet;
  }

  /**
   * Select the list item of the current color if it exists
   */
  private void setSelection()
  {
    // Pipette items are skipped in the loop because their color comes from the image, not a fixed
    // preset. If no preset matches, the selection is cleared.
    int currentSelectedColor = getColor();
    boolean selectionSet = false;
    for (ColorItem colorItem : getColorList())
    {
      if (colorItem.getData().getColor() == currentSelectedColor &&
          !(colorItem instanceof ColorPipetteItem))
      {
        listAdapter.setSelectedItem(colorItem);
        listView.scrollToEntity(colorItem);
        selectionSet = true;
        break;
      }
    }
    if (!selectionSet)
    {
      listAdapter.setSelectedItem(null);
    }
  }

  /**
   * Toggle the color picker with an animation
   */
  private void toggleColorPicker()
  {
    if (colorPickerAnimator != null)
    {
      colorPickerAnimator.cancel();
    }
    this.colorPickerIsVisible = !colorPickerIsVisible;
    AnimatorSet animatorSet = new AnimatorSet();
    colorPickerAnimator = animatorSet;
    if (colorPickerIsVisible)
    {
      // Opening the picker pauses the pipette so picker changes are not overwritten by sampled
      // colors. Closing it turns the pipette back on.
      if (currentColorConfig instanceof ColorPipetteItem)
      {
        colorPipetteState.setInEditMode(false);
      }
      // The slide starts from the current translation, so toggling in the middle of an animation
      // continues from where the picker is.
      animatorSet.playTogether(
          ObjectAnimator.ofFloat(colorPicker, "translationY",
              colorPicker.getTranslationY(), 0
          )
      );
    }
    else
    {
      if (currentColorConfig instanceof ColorPipetteItem)
      {
        colorPipetteState.setInEditMode(true);
      }
      animatorSet.playTogether(
          ObjectAnimator.ofFloat(colorPicker, "translationY",
              colorPicker.getTranslationY(), colorPicker.getHeight()
          )
      );
      animatorSet.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          colorPicker.setVisibility(View.GONE);
        }
      });
    }
    // Made VISIBLE in both branches so the slide-out can be seen. The listener added above runs
    // when the hide animation ends.
    colorPicker.setVisibility(View.VISIBLE);
    animatorSet.setDuration(300);
    animatorSet.start();
  }
}
