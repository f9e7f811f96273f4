/*
 * Item contract for the list adapter: a layout per flavor string, the k_2 holder class to build, a
 * dirty flag, selectability, a name, and binding onto a view.
 */
package ly.img.android.pesdk.ui.adapter;

import android.os.Parcelable;
import android.view.View;

public interface DataSourceInterface extends Parcelable {
    int getLayout();

    int getLayout(String flavor);

    Class<? extends k_2> getViewHolderClass();

    boolean isDirty();

    void onBind(View view);

    void setDirtyFlag(boolean dirty);

    boolean isSelectable();

    String getName();
}
