package ly.img.android.pesdk.ui.widgets;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.ui.panels.item.AbstractItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * A selectable title entry, shown as a tab of the action bar.
 */
public final class ImgLyTabContent$TitleDataSource extends AbstractItem {

  /**
   * Create a new title entry.
   *
   * @param text The title to display inside the bar item
   */
  public ImgLyTabContent$TitleDataSource(@NonNull String text) {
    super(text);
  }

  /**
   * Two titles are equal exactly when their names match, consistent with hashCode below.
   */
  @Override public final boolean equals(@Nullable Object other) {
    String name = this.getName();
    String otherName = (other instanceof ImgLyTabContent$TitleDataSource) ? ((ImgLyTabContent$TitleDataSource)other).getName() : null;
    return Intrinsics.areEqual(name, otherName);
  }

  public final int hashCode() {
    String name = this.getName();
    // Null names hash to 0, matching the name-only equality.
    return name != null?name.hashCode():0;
  }

  @Override
  public int getLayout() { return R.layout.imgly_widget_actionbar_tab; }

  @Override
  public boolean isSelectable() {
    return true;
  }

  public static final t_2 CREATOR = new t_2();
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    // Only the name is written, so the creator can rebuild an entry from the title text alone.
    dest.writeString(this.getName());
  }

}
