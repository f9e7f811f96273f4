/*
 * Holds the filter entries offered by the filter UI as a list of AbstractIdItem objects, which is
 * empty by default. Three setters replace the list: one takes varargs items, one takes a single
 * list, and one concatenates several lists. The list is written to and read from a Parcel after
 * the Settings part.
 */
package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.text_design.layout.MultiTypeParcelCreator;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

public class UiConfigFilter extends Settings<UiConfigFilter.Event> {
  public static final Parcelable.Creator<UiConfigFilter> CREATOR = new MultiTypeParcelCreator(13);
  private DataSourceIdItemList<AbstractIdItem> filterList;

  public UiConfigFilter() {
    super(Event.class);
    // Starts empty; no default filters are added here.
    filterList = new DataSourceIdItemList<>();
  }

  @Override
  public boolean hasChanges() {
    return false;
  }

  @Override
  public boolean hasNonDefaults() {
    return false;
  }

  public DataSourceIdItemList<AbstractIdItem> getFilterList() {
    return filterList;
  }

  public void setFilterList(AbstractIdItem... filterList) {
    this.filterList.set(Arrays.asList(filterList));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeList(this.filterList);
  }

  /**
   * Clears, then appends each list in turn. For example, two lists of three items give six entries
   * in that order.
   */
  public void setFilterList(List<AbstractIdItem>... filterList) {
    this.filterList.clear();
    for (List<AbstractIdItem> list :filterList) {
      this.filterList.addAll(list);
    }
  }

  public UiConfigFilter(Parcel in) {
    super(in);
    this.filterList = DataSourceIdItemList.createTypedDataSourceIdItemList(in, AbstractIdItem.class.getClassLoader());
  }

  public void setFilterList(List<AbstractIdItem> filterList) {
    // Passes the list to the existing instance's set, so the object returned by getFilterList
    // stays the same.
    this.filterList.set(filterList);
  }

  public static enum Event {
    CONFIG_DIRTY;
  }
}
