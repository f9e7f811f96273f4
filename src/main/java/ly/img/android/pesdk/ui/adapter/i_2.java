/*
 * Callback for a click on one list item, receiving that item's data source.
 */
package ly.img.android.pesdk.ui.adapter;

public interface i_2 {

    void onItemClick(DataSourceInterface dataSourceInterface);
}
