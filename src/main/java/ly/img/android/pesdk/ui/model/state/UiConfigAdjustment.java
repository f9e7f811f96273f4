/*
 * Holds the two lists that configure the adjustment tool's UI: the adjustment options and a row of
 * quick options. The no-argument constructor fills both lists with defaults. The setters replace
 * their contents through the existing list objects, and getAdjustOption looks up one option by id.
 * Both lists travel through a Parcel, and the Parcel constructor reads them in the order
 * writeToParcel writes them. hasChanges and hasNonDefaults always return false.
 */
package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import com.symero.planyourgramScheduler.R;

import java.util.Arrays;
import java.util.List;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.text_design.layout.MultiTypeParcelCreator;
import ly.img.android.pesdk.ui.panels.item.AdjustOption;
import ly.img.android.pesdk.ui.panels.item.HistoryOption;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem;
import ly.img.android.pesdk.utils.DataSourceArrayList;

public class UiConfigAdjustment extends Settings<UiConfigAdjustment.Event> {
  public static final Parcelable.Creator<UiConfigAdjustment> CREATOR = new MultiTypeParcelCreator(10);
  /**
   * Holds thirteen defaults with the reset entry first; each pairs an id with a label string and
   * an icon, and getAdjustOption searches this list.
   */
  private DataSourceArrayList<AdjustOption> optionList;
  private DataSourceArrayList<OptionItem> quickOptionList;

  public UiConfigAdjustment() {
    // Passes the Event enum type to Settings.
    super(Event.class);
    optionList = new DataSourceArrayList<>();
    // The ids given to AdjustOption are what getAdjustOption matches against, and they do not
    // follow list position. For example, reset uses id 14 yet sits at index 0.
    optionList.add(new AdjustOption(14, R.string.pesdk_adjustments_button_reset, ImageSource.create(R.drawable.imgly_icon_reset)));
    optionList.add(new AdjustOption(7, R.string.pesdk_adjustments_button_brightnessTool, ImageSource.create(R.drawable.imgly_icon_option_brightness)));
    optionList.add(new AdjustOption(5, R.string.pesdk_adjustments_button_contrastTool, ImageSource.create(R.drawable.imgly_icon_option_contrast)));
    optionList.add(new AdjustOption(6, R.string.pesdk_adjustments_button_saturationTool, ImageSource.create(R.drawable.imgly_icon_option_saturation)));
    optionList.add(new AdjustOption(4, R.string.pesdk_adjustments_button_clarityTool, ImageSource.create(R.drawable.imgly_icon_option_clarity)));
    optionList.add(new AdjustOption(11, R.string.pesdk_adjustments_button_shadowTool, ImageSource.create(R.drawable.imgly_icon_option_shadow)));
    optionList.add(new AdjustOption(9, R.string.pesdk_adjustments_button_highlightTool, ImageSource.create(R.drawable.imgly_icon_option_highlight)));
    optionList.add(new AdjustOption(10, R.string.pesdk_adjustments_button_exposureTool, ImageSource.create(R.drawable.imgly_icon_option_exposure)));
    optionList.add(new AdjustOption(3, R.string.pesdk_adjustments_button_gammaTool, ImageSource.create(R.drawable.imgly_icon_option_gamma)));
    optionList.add(new AdjustOption(12, R.string.pesdk_adjustments_button_blacksTool, ImageSource.create(R.drawable.imgly_icon_option_blacks)));
    optionList.add(new AdjustOption(13, R.string.pesdk_adjustments_button_whitesTool, ImageSource.create(R.drawable.imgly_icon_option_whites)));
    optionList.add(new AdjustOption(8, R.string.pesdk_adjustments_button_temperatureTool, ImageSource.create(R.drawable.imgly_icon_option_tempature)));
    optionList.add(new AdjustOption(15, R.string.pesdk_adjustments_button_sharpnessTool, ImageSource.create(R.drawable.imgly_icon_option_sharpness)));

    quickOptionList = new DataSourceArrayList<>();
    // Defaults are a SpaceFillItem followed by undo and redo HistoryOption entries, both built
    // with false.
    quickOptionList.add(new SpaceFillItem(1));
    quickOptionList.add(new HistoryOption(0, R.drawable.imgly_icon_undo, false));
    quickOptionList.add(new HistoryOption(1, R.drawable.imgly_icon_redo, false));
  }

  @Override
  public boolean hasChanges() {
    return false;
  }

  @Override
  public boolean hasNonDefaults() {
    return false;
  }

  /**
   * Scans in list order and returns the first option whose getId equals identifier, so with
   * duplicate ids the earlier option wins. An id absent from the list, such as 99 with the
   * defaults, yields null.
   */
  public AdjustOption getAdjustOption(int identifier) {
    for (AdjustOption option : optionList) {
      if (option.getId() == identifier) {
        return option;
      }
    }
    return null;
  }

  public DataSourceArrayList<AdjustOption> getOptionList() {
    return optionList;
  }

  public DataSourceArrayList<OptionItem> getQuickOptionList() {
    return quickOptionList;
  }

  public void setOptionList(List<AdjustOption> optionList) {
    // Hands the items to the existing list's set, so the field keeps its instance and any
    // reference from getOptionList still points to it.
    this.optionList.set(optionList);
  }

  public void setQuickOptionList(List<OptionItem> quickOptionList) {
    this.quickOptionList.set(quickOptionList);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // The Parcel constructor reads optionList first, then quickOptionList, so this order must
    // stay.
    dest.writeList(this.optionList);
    dest.writeList(this.quickOptionList);
  }

  /**
   * Varargs form of setOptionList. Called with no arguments, it passes an empty list to set.
   */
  public void setOptionList(AdjustOption... options) {
    this.optionList.set(Arrays.asList(options));
  }

  public void setQuickOptionList(OptionItem... options) {
    this.quickOptionList.set(Arrays.asList(options));
  }

  public UiConfigAdjustment(Parcel in) {
    super(in);
    // The element types' class loaders are supplied so the stored list elements can be rebuilt.
    this.optionList = DataSourceArrayList.createTypedDataSourceArrayList(in, AdjustOption.class.getClassLoader());
    this.quickOptionList = DataSourceArrayList.createTypedDataSourceArrayList(in, OptionItem.class.getClassLoader());
  }

  /**
   * Event type handed to Settings, with CONFIG_DIRTY as its single constant.
   */
  public static enum Event {
    CONFIG_DIRTY;
  }
}
