/*
 * Holds a HorizontalListView, its DataSourceInterface and two flags in final fields, all set once
 * by the constructor.
 */
package ly.img.android.pesdk.ui.widgets;

import ly.img.android.pesdk.ui.adapter.DataSourceInterface;

public final class o_2 {
  public final HorizontalListView a;
  public final DataSourceInterface b;
  public final boolean c;
  public final boolean d;

  public o_2(final HorizontalListView listView, final DataSourceInterface dataSource,
      final boolean c, final boolean d) {
    this.a = listView;
    this.b = dataSource;
    this.c = c;
    this.d = d;
  }
}
