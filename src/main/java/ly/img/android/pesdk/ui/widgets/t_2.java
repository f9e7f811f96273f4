/*
 * Rebuilds an ImgLyTabContent$TitleDataSource from a Parcel by reading its single title string,
 * where a null string becomes an empty title.
 */
package ly.img.android.pesdk.ui.widgets;

import android.os.Parcel;
import android.os.Parcelable;

public final class t_2 implements Parcelable.Creator<ImgLyTabContent$TitleDataSource> {
  @Override public final ImgLyTabContent$TitleDataSource createFromParcel(Parcel source) {
    String title = source.readString();
    return new ImgLyTabContent$TitleDataSource(title == null ? "" : title);
  }

  @Override public final ImgLyTabContent$TitleDataSource[] newArray(int size) {
    return new ImgLyTabContent$TitleDataSource[size];
  }
}
