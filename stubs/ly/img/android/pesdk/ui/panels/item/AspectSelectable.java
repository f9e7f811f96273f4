/*
 * Stand-in for the photo editor SDK's aspect selectable (not served; in the tree only as the R8 name r_2): an
 * item that stands for several crop aspects, one of them current.
 */
package ly.img.android.pesdk.ui.panels.item;

import java.util.Set;

public interface AspectSelectable {
    CropAspectItem getCurrentItem();

    Set<String> getIds();

    void setById(String id);
}
